package app.clock.sync

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Created lazily by [NetworkTimeFetcher].
 */
class SyncFlag {
    init {
        AtomicBoolean(false)
    }
}
