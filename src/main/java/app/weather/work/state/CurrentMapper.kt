/*
 * RxJava mapping function that turns a raw realtime weather result into display data through the
 * repository's mapper.
 */
package app.weather.work.state

import app.weather.display.WeatherDisplayWrap2
import app.weather.data.source.remote.model.ResultWeatherRealtime as RawWeather
import io.reactivex.rxjava3.functions.Function

internal class CurrentMapper(private val repo: WeatherRepository) : Function<RawWeather, WeatherDisplayWrap2> {
    override fun apply(it: RawWeather): WeatherDisplayWrap2 = repo.mapper.mapCurrent(it)
}
