package app.weather.work.state

import androidx.lifecycle.MutableLiveData
import app.core.weather.WeatherManager
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2
import app.weather.display.raw.RawIndexes

/**
 * The weather page's state that the state handlers set: the display of the city ([dateState]) and its days'
 * forecast ([calendarState]). [refresh] puts the two together in [weather]: the display with the low and high of
 * the forecast's first day. [mapper] turns the server's answers into displays.
 */
class WeatherRepository {
    val mapper = WeatherManager
    val dateState = MutableLiveData<WeatherDisplayWrap2>()
    val calendarState = MutableLiveData<HourlyForecast>()
    val weather = MutableLiveData<WeatherDisplayWrap2>()
    /** The days' forecast as it loads ([WeatherManager.fifteenDayLiveData]). */
    val forecastState get() = mapper.fifteenDayLiveData
    val visibilityState = MutableLiveData<RawIndexes>()

    fun refresh() {
        val display = dateState.value ?: return
        val today = calendarState.value?.list?.firstOrNull()
        weather.value = if (today == null) display
        else display.copy(temperatureLow = today.temperatureLow, temperatureHigh = today.temperatureHigh)
    }
}
