package app.config

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Records whether the answer held a config (status "1", else "0") in [OnlinePersistence]; the job is kept in
 * [holder] so that [ConfigFetchTrigger] reads the status after it is written.
 */
class ConfigStatusStep(private val holder: Ref.ObjectRef<Job?>) : Consumer<OnlineConfig> {
    override fun accept(config: OnlineConfig) {
        holder.element = GlobalScope.launch(Dispatchers.IO) {
            OnlinePersistence.setRespStatus(if (config.hasAnyConfig()) "1" else "0")
        }
    }
}
