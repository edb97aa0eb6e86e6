package app.weather.data.remote.model

/** The summary of the current city's weather that the notification shows in its city line: the city's name. */
class RawSummary(private val cityName: String) {
    fun summaryText(): String = cityName
}
