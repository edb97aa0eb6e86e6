package app.weather.display

import app.weather.common.base.data.remote.response.DailyResponse
import app.weather.common.base.data.remote.response.HourlyResponse

/** A day of the forecast: a weather display with the night's sky too. */
typealias DailyForecastWrap = WeatherDisplayWrap

/**
 * The days of a forecast as displays ([items]), their day and night periods ([daytimeItems], [nightItems]),
 * with the answer they come from ([raw]).
 */
class DailyForecastGroup {
    var items: List<WeatherDisplayWrap>? = null
    var daytimeItems: List<WeatherDisplayWrap>? = null
    var nightItems: List<WeatherDisplayWrap>? = null
    var raw: DailyResponse? = null
}

/** The hours of a forecast as displays ([items]), with the answer they come from ([raw]). */
class HourlyForecastGroup {
    var items: List<WeatherDisplayWrap>? = null
    var raw: HourlyResponse? = null
}
