package app.requestid

import android.content.Intent
import java.util.concurrent.atomic.AtomicLong

/** Gives every page start its own request id, carried in the Intent. */
object RequestIdTracker {
    const val EXTRA_REQUEST_ID = "request_id"
    private val next = AtomicLong(System.currentTimeMillis())

    @JvmStatic
    fun attachRequestId(intent: Intent): Intent = intent.putExtra(EXTRA_REQUEST_ID, next.incrementAndGet())
}
