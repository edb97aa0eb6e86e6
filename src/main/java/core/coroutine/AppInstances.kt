package core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's shared coroutine pieces: [dispatcher] runs the storage and JSON work off the main thread. */
object AppInstances {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The app-wide scope for work that outlives any screen (the log flush). */
    val APPJobScope: CoroutineScope = CoroutineScope(SupervisorJob())
}
