/*
 * Merges the holder's realtime, hourly and daily resources into one status that is published to a
 * LiveData. Each change rereads the holder, ignores the passed value, and substitutes an Error for
 * any missing resource.
 */
package app.weather.work.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class ResourceObserver(
    private val states: Array<Resource<*>>,
    private val target: MutableLiveData<Resource<Int>>
) : Observer<Resource<Any>?> {
    override fun onChanged(it: Resource<Any>?) {
        val real =
            WeatherCurrentHolder.current.value ?: Resource.Error("real", null)
        val hour =
            WeatherCurrentHolder.hourly.value ?: Resource.Error("hour", null)
        val day =
            WeatherCurrentHolder.days.value ?: Resource.Error("days", null)
        // The states array needs at least three slots; only 0 to 2 are overwritten, and any
        // further slots keep older values and are still counted.
        states[0] = real
        states[1] = hour
        states[2] = day

        var successCount = 0
        var loadingCount = 0
        var errorCount = 0
        states.forEach {
            when {
                it.isSuccess -> successCount++
                it.isLoading -> loadingCount++
                it.isFailure -> errorCount++
            }
        }
        logger(level = 1) { "composite state ($successCount, $loadingCount, $errorCount)" }
        when {
            // Success needs every slot to succeed, and any failure outranks loading, so counts (2,
            // 1, 0) over three slots publish Error("composite error", 1).
            successCount == states.size -> {
                target.value = Resource.Success(successCount)
            }
            errorCount > 0 -> {
                target.value = Resource.Failure(errorCount)
            }
            else -> {
                target.value = Resource.Error("composite error", loadingCount)
            }
        }
    }
}
