package app.weather.cache

/** The weather summary last loaded ([PackA]: the current city's, filled by the weather update). */
object SummaryPacks {
    val PackA = Pack()
}
