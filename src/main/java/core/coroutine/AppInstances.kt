package core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's shared coroutine pieces: [dispatcher] runs the storage and JSON work off the main thread. */
object AppInstances {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
