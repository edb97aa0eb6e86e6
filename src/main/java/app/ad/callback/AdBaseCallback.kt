/*
 * Base for ad callbacks that stamps its creation time, keeps one AtomicBoolean per lifecycle stage
 * and moves status reports onto the main thread. notifyStatus wraps the status, this callback and
 * the message in an AdStatusListener, then accepts it at once on the main thread or posts it there
 * through mainHandler. Timer handling comes from TimeoutCallback.
 */
package app.ad.callback

import android.os.Handler
import android.os.Looper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdBaseCallback : TimeoutCallback() {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val createdAt = System.currentTimeMillis()

    /**
     * Atomic, so a compareAndSet can let exactly one thread claim each stage.
     */
    @JvmField
    val startedFlag = AtomicBoolean(false)

    @JvmField
    val completedFlag = AtomicBoolean(false)

    @JvmField
    val failedFlag = AtomicBoolean(false)

    @JvmField
    val cancelledFlag = AtomicBoolean(false)

    @JvmField
    var shownFlag = AtomicBoolean(false)

    @JvmField
    var clickedFlag = AtomicBoolean(false)

    @JvmField
    var closedFlag = AtomicBoolean(false)

    @JvmField
    var rewardedFlag = AtomicBoolean(false)

    @JvmField
    var expiredFlag = AtomicBoolean(false)

    // Delivers the status on the main thread, posting to it when called from elsewhere
    fun notifyStatus(status: AdStatus, msg: String = "") {
        val adStatusListener = AdStatusListener(status, this, msg)
        // True only when the current thread is the main thread.
        val looper = Looper.myLooper() == Looper.getMainLooper()
        if (looper) {
            adStatusListener.accept(true)
        } else {
            mainHandler.post(NotifyRunnable(adStatusListener))
        }
    }

    /**
     * Milliseconds since construction; created at 1000 and read at 3500 gives 2500.
     */
    val elapsedTime: Long
        get() = System.currentTimeMillis() - createdAt

    open fun onStatusChanged(status: AdStatus, msg: String) {
    }
}
