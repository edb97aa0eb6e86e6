package app.core.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the HTTP calls that come back as flows run. */
object CallDispatchers {
    val DEFAULT: CoroutineDispatcher = Dispatchers.IO
}
