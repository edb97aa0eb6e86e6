/*
 * Turns weather server answers into display models and publishes them. Each get call builds a cold
 * Observable, so nothing runs until something subscribes. Then the request runs on the IO
 * dispatcher, and result() turns a status other than "ok", or a missing result, into an exception.
 * A map function converts the payload, and load() wraps the outcome as Success or Error, posts it
 * to the matching LiveData and emits it once.
 */
package app.core.weather

import androidx.lifecycle.MutableLiveData
import app.weather.base.core.common.net.Response
import app.weather.cache.WdLazyPacks
import app.weather.data.source.remote.model.ResultWeatherDaily
import app.weather.data.source.remote.model.ResultWeatherHourly
import app.weather.data.source.remote.model.ResultWeatherRealtime
import app.weather.data.source.remote.repository.weather.WeatherRepository
import app.weather.display.CalendarFormatter
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2
import com.dn.common.core.data.resource.Resource
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

/**
 * The weather of a place (longitude, latitude), asked of the weather server ([WeatherRepository]): now, by the hour
 * and for fifteen days. Each answer, or the failure, is handed on and kept in the matching LiveData.
 */
object WeatherManager {
    /**
     * This is the number of days asked for; mapForecast maps however many days come back and does
     * not check this count.
     */
    const val FORECAST_DAYS = 15

    /**
     * These live in the object, so the last posted value outlives any one page, and a new observer
     * gets it as soon as it observes.
     */
    val realtimeLiveData = MutableLiveData<Resource<WeatherDisplayWrap2>>()
    val hourlyLiveData = MutableLiveData<Resource<HourlyForecast>>()
    val fifteenDayLiveData = MutableLiveData<Resource<HourlyForecast>>()

    private val repository get() = WeatherRepository.getInstance()

    /**
     * adCode is not used here. The place goes to the server as "longitude,latitude", for example
     * "116.4,39.9".
     */
    fun getRealTimeWeather(longitude: String, latitude: String, adCode: String): Observable<Resource<WeatherDisplayWrap2>> =
        load(realtimeLiveData) { mapCurrent(WdLazyPacks.PackS.keep { result(repository.getResponseWeatherRealtime("$longitude,$latitude")) }) }

    fun getHourlyWeather(longitude: String, latitude: String, adCode: String): Observable<Resource<HourlyForecast>> =
        load(hourlyLiveData) { mapHourly(WdLazyPacks.PackT.keep { result(repository.getResponseWeatherHourly("$longitude,$latitude")) }) }

    /** The weather now as a display. */
    fun mapCurrent(now: ResultWeatherRealtime): WeatherDisplayWrap2 = WeatherDisplayWrap2(
        temperature = now.temperature.roundToInt().toString(),
        humidity = "${(now.humidity * 100).roundToInt()}%",
        weatherCode = now.skycon,
        weatherName = skyName(now.skycon),
    )

    /** The hours' forecast as displays, an hour each. */
    fun mapHourly(raw: ResultWeatherHourly): HourlyForecast = HourlyForecast(raw.hourly.map {
        // hour is the text after the first 'T', cut to five characters, so a time part of
        // 14:00+08:00 gives "14:00". A datetime with no 'T' keeps its first five characters.
        WeatherDisplayWrap2(
            hour = it.datetime.substringAfter('T').take(5),
            temperature = it.temperature.roundToInt().toString(),
            weatherCode = it.skycon,
            weatherName = skyName(it.skycon),
        )
    }, raw.description)

    fun getFifteenDayWeather(longitude: String, latitude: String, adCode: String): Observable<Resource<HourlyForecast>> =
        load(fifteenDayLiveData) {
            mapForecast(WdLazyPacks.PackI.keep { result(repository.getResponseWeatherDaily("$longitude,$latitude", FORECAST_DAYS)) })
        }

    /** The days' forecast as displays, a day each. */
    fun mapForecast(raw: ResultWeatherDaily): HourlyForecast {
        // Locale.US makes the digits parse the same under any device locale. A date not in
        // yyyy-MM-dd makes parse throw, and load turns that into an Error.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // lifeIndex may be null. Each index list is read by the day's position, so a list shorter
        // than daily leaves the later days' fields as "".
        val life = raw.lifeIndex
        return HourlyForecast(raw.daily.mapIndexed { i, it ->
            val calendar = Calendar.getInstance().apply { time = dateFormat.parse(it.date)!! }
            WeatherDisplayWrap2(
                temperatureLow = it.min.roundToInt().toString(),
                temperatureHigh = it.max.roundToInt().toString(),
                weatherCode = it.skycon,
                weatherName = skyName(it.skycon),
                day = CalendarFormatter.format(calendar, false),
                calendar = calendar,
                uv = life?.ultraviolet?.getOrNull(i)?.desc ?: "",
                comfortLv = life?.comfort?.getOrNull(i)?.desc ?: "",
                coldLv = life?.coldRisk?.getOrNull(i)?.desc ?: "",
                carWashingLv = life?.carWashing?.getOrNull(i)?.desc ?: "",
                dressingLv = life?.dressing?.getOrNull(i)?.desc ?: "",
            ).apply { dayName = CalendarFormatter.format(calendar, true) }
        })
    }

    /**
     * A non-null result is returned only when status is exactly "ok". Otherwise the exception
     * message is "weather: " followed by the status, and that becomes the Error's message.
     */
    private fun <T> result(response: Response<T>): T =
        response.result?.takeIf { response.status == "ok" } ?: throw IllegalStateException("weather: ${response.status}")

    /**
     * The outcome arrives on an IO thread, hence postValue rather than setValue. Subscribers never
     * see an error, because onErrorReturn turns it into Error with the exception's message, or
     * "error" when it has none.
     */
    private fun <T : Any> load(target: MutableLiveData<Resource<T>>, request: suspend () -> T): Observable<Resource<T>> =
        rxSingle(Dispatchers.IO) { request() }
            .map<Resource<T>> { Resource.Success(it) }
            .onErrorReturn { Resource.Error(it.message ?: "error", null) }
            .doOnSuccess { target.postValue(it) }
            .toObservable()

    private val skyNames = mapOf(
        "CLEAR_DAY" to "晴", "CLEAR_NIGHT" to "晴", "PARTLY_CLOUDY_DAY" to "多云", "PARTLY_CLOUDY_NIGHT" to "多云",
        "CLOUDY" to "阴", "LIGHT_HAZE" to "轻度雾霾", "MODERATE_HAZE" to "中度雾霾", "HEAVY_HAZE" to "重度雾霾",
        "LIGHT_RAIN" to "小雨", "MODERATE_RAIN" to "中雨", "HEAVY_RAIN" to "大雨", "STORM_RAIN" to "暴雨",
        "FOG" to "雾", "LIGHT_SNOW" to "小雪", "MODERATE_SNOW" to "中雪", "HEAVY_SNOW" to "大雪", "STORM_SNOW" to "暴雪",
        "DUST" to "浮尘", "SAND" to "沙尘", "WIND" to "大风",
    )

    /**
     * A code missing from skyNames is shown as the code itself, so a new server code shows up raw
     * rather than blank.
     */
    private fun skyName(skycon: String): String = skyNames[skycon] ?: skycon
}
