package weatherapp.weather.feature.home.realtime.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.context.AppContext
import app.bgm.BgmService
import app.core.weather.WeatherManager
import app.ui.base2.BaseViewModel
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2
import app.weather.model.WeatherNewsEntity
import com.dn.common.core.data.resource.Resource
import com.dn.cxs.dragonking.weather.widget.TTSManager
import com.dn.wc.base.city.CityManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The weather-now card (WeatherRealFragment): the current city's weather now and its days' forecast as
 * [WeatherManager] keeps them, the news line of the ticker ([newsData], its link [newsUrl]), and the voice report.
 */
class WeatherRealViewModel : BaseViewModel() {

    private val current: LiveData<WeatherDisplayWrap2> =
        Transformations.map<Resource<WeatherDisplayWrap2>, WeatherDisplayWrap2>(WeatherManager.realtimeLiveData) { it?.data }

    val forecastData: LiveData<HourlyForecast?> =
        Transformations.map<Resource<HourlyForecast>, HourlyForecast?>(WeatherManager.fifteenDayLiveData) { it?.data }

    val newsData = MutableLiveData<WeatherNewsEntity?>()
    var newsUrl: String = ""
    val newsClicked = MutableLiveData<Boolean>()
    val cardBottom = MutableLiveData<Int>()

    private val requests = CompositeDisposable()

    fun currentWeather(): LiveData<WeatherDisplayWrap2> = current

    /** Asks the server again for the current city's weather now and its days (none while no city is set). */
    fun refreshWeather() {
        val city = CityManager.currentCity.value?.data ?: return
        requests.add(WeatherManager.getRealTimeWeather(city.longitude, city.latitude, city.adCodeAmap).subscribe({}, {}))
        requests.add(WeatherManager.getFifteenDayWeather(city.longitude, city.latitude, city.adCodeAmap).subscribe({}, {}))
    }

    /** Reads the weather now aloud over the background music. */
    fun speakWeather() {
        val weather = current.value ?: return
        val today = forecastData.value?.list?.firstOrNull()
        val range = if (today == null) "" else "，${today.temperatureLow}到${today.temperatureHigh}度"
        BgmService.play(AppContext.getAppContext())
        TTSManager.getInstance().speak("现在${weather.weatherName}，${weather.temperature}度$range，湿度${weather.humidity}")
    }

    override fun onCleared() {
        requests.clear()
    }
}
