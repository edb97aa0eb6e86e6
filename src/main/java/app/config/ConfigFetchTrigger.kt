/*
 * Applies a fetched online config, or handles the case where none arrived. When the config has any
 * entries, it launches the delay coroutine and applies the config straight away. Otherwise it
 * posts the current time as last-updated. A background coroutine then waits for the job in the
 * shared holder, reads and logs the persisted response status, and either dispatches one event and
 * stops or applies the empty config on the main thread before dispatching another.
 */
package app.config

import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import support.text.StringPool

/**
 * holder is shared with the caller, and its element is read only once the coroutine runs, so a job
 * stored after invoke returns is still awaited.
 */
class ConfigFetchTrigger(val holder: Ref.ObjectRef<Job?>) : Function1<OnlineConfig?, Unit> {
    override fun invoke(invoke: OnlineConfig?) {
        if (invoke != null && invoke.hasAnyConfig()) {
            GlobalScope.launch {
                OnlineConfigDelay()
            }
            // The refresh runs at once and does not wait for the delay coroutine launched just
            // above.
            OnlineConfig2.instance.refreshConfig(invoke)
        } else {
            OnlineConfig2.lastUpdated.postValue(System.currentTimeMillis())
            GlobalScope.launch {
                // Wait for the pending work held by the caller, if any
                val configSource = holder.element
                configSource?.join()
                val respStatus = OnlinePersistence.getRespStatus()
                OnlineConfig2.instance.getApiService().info(StringPool.decode(byteArrayOf(), 144) + respStatus + ")")
                // Any status other than the decoded expected value ends the coroutine after the
                // event, leaving the current config unrefreshed.
                if (respStatus != StringDecoder.decode(byteArrayOf(), 2)) {
                    EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 138), NfFragmentScenesPreBinding.headersFor(StringDecoder.decode(byteArrayOf(), 127)))
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    OnlineConfig2.instance.refreshConfig(OnlineConfig2.emptyConfig)
                }
                EventDispatcher.dispatchEvent(StringPool.decode(byteArrayOf(), 5), NfFragmentScenesPreBinding.headersFor(StringDecoder.decode(byteArrayOf(), 103)))
            }
        }
    }
}
