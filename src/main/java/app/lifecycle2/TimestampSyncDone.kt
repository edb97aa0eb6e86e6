package app.lifecycle2

import app.base.util.log.LogKit

/** Logs that the stored timestamp is in place. */
object TimestampSyncDone : () -> Unit {
    override fun invoke() {
        LogKit.d("timestamp stored")
    }
}
