package app.weather.display

/** A forecast: its entries in time order, an hour or a day each ([weatherList] to the weather-now card). */
class HourlyForecast(val list: List<WeatherDisplayWrap2>) {
    val weatherList: List<WeatherDisplayWrap2>? get() = list
}
