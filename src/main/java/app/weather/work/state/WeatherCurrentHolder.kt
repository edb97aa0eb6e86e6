package app.weather.work.state

import androidx.lifecycle.MutableLiveData
import app.weather.data.source.remote.model.ResultWeatherDaily
import app.weather.data.source.remote.model.ResultWeatherHourly
import app.weather.data.source.remote.model.ResultWeatherRealtime

/** The current city's weather answers as they load: now, by the hour and by the day (ResourceObserver counts them). */
object WeatherCurrentHolder {
    val current = MutableLiveData<Resource<ResultWeatherRealtime>>()
    val hourly = MutableLiveData<Resource<ResultWeatherHourly>>()
    val days = MutableLiveData<Resource<ResultWeatherDaily>>()
}
