/*
 * Wraps a suspending weather request so a flow builder can invoke it, emitting an update state
 * into the given collector.
 */
package app.weather.repository.imp

import kotlinx.coroutines.flow.FlowCollector
import app.weather.core.base.network.response.WeatherResponse
import app.base.state.UpdateState.Labeled as UpdateError
import app.base.state.UpdateState.Value as UpdateState

class LocationBlockLambda(private val block: suspend () -> WeatherResponse) {

    // Emits the payload when the response code is "10000", otherwise an error state
    suspend operator fun invoke(collector: FlowCollector<Any>) = block.invoke().run {
        // When this check fails, or data is null, nothing is emitted; a null payload under code
        // "10000" also emits nothing.
        if (isSuccessful() && hasContent()) {
            data?.run {
                when (code) {
                    "10000" -> payload?.let { collector.emit(UpdateState(it)) }
                    else -> collector.emit(UpdateError("数据异常,稍后再试", null))
                }
            }
        }
    }

}
