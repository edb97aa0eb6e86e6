package app.weather.display

/**
 * A forecast: its entries in time order, an hour or a day each ([weatherList] to the weather-now card), and the
 * server's description of the coming hours ([deepCopy], "" when none; the weather notification shows it).
 */
class HourlyForecast @JvmOverloads constructor(val list: List<WeatherDisplayWrap2>, val deepCopy: CharSequence = "") {
    val weatherList: List<WeatherDisplayWrap2>? get() = list
}
