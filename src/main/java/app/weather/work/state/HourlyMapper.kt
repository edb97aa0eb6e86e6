/*
 * RxJava mapping function that passes raw hourly results through the repository's mapper,
 * returning an untyped result.
 */
package app.weather.work.state

import app.weather.data.source.remote.model.ResultWeatherHourly as RawHourly
import io.reactivex.rxjava3.functions.Function

internal class HourlyMapper(private val repo: WeatherRepository) : Function<RawHourly, Any> {
    override fun apply(it: RawHourly): Any = repo.mapper.mapHourly(it)
}
