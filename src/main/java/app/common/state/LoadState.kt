package app.common.state

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the weather home page should load its data. */
object LoadState {
    var shouldLoad = AtomicBoolean(false)
}
