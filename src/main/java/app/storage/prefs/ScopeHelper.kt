package app.storage.prefs

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    private val mainScope by lazy { MainScope() }

    /**
     * Starts [block] on the shared scope; a failure is printed instead of rethrown.
     */
    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job {
        return mainScope.launch {
            runCatching { block() }.getOrElse { cause ->
                cause.printStackTrace()
            }
        }
    }
}
