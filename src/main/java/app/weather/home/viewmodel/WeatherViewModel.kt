package app.weather.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2

/** The weather home page's data: now ([environmentData]), by the hour ([detailData]), fifteen days, the next hours' rain. */
open class WeatherViewModel : ViewModel() {
    val environmentData = MutableLiveData<WeatherDisplayWrap2>()
    val detailData = MutableLiveData<HourlyForecast>()
    val fifteenDayData = MutableLiveData<HourlyForecast>()
    val minutelyData = MutableLiveData<String>()
    val refreshEvent = MutableLiveData<Unit>()
}
