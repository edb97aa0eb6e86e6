package app.weather.display

/** A forecast: its entries in time order, an hour or a day each. */
class HourlyForecast(val list: List<WeatherDisplayWrap2>)
