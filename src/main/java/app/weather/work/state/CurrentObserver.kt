/*
 * Observer that republishes the current weather as display data whenever its source changes,
 * reading the shared holder rather than the passed value.
 */
package app.weather.work.state

import app.weather.display.WeatherDisplayWrap2
import app.weather.data.source.remote.model.ResultWeatherRealtime as RawWeather
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class CurrentObserver(
    private val repo: WeatherRepository,
    private val target: MutableLiveData<WeatherDisplayWrap2>
) : Observer<Resource<RawWeather>?> {
    override fun onChanged(it: Resource<RawWeather>?) {
        val value = WeatherCurrentHolder.current.value

        // Inside let, `it` is the holder value, so this returns unless the holder's realtime
        // resource is a success.
        val ok = value?.let {
            if (it.isSuccess) value.data!! else null
        } ?: return

        val current = repo.mapper.mapCurrent(ok)
        val fail = repo.forecastState.value
        // Without forecast state the mapped value is published directly; otherwise forecast data
        // is applied first and its data published.
        if (fail == null) {
            target.value = current
        } else {
            current.setTempLowLv(fail.data)
            target.value = current.data
        }

    }
}
