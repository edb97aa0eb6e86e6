package concurrent.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope and dispatcher for background work (IO threads; one failure does not cancel the others). */
object DispatcherSet {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val io: CoroutineDispatcher = Dispatchers.IO
}
