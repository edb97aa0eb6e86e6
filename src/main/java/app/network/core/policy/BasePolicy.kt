package app.network.core.policy

/**
 * A piece of background work that ProxyWorker runs by class name: [shouldRetry] runs it ([doWork]) and tells
 * whether it is to run again; while [isEnabled], it is scheduled again after [backoffDelay] of its attempt
 * count ([priority]).
 */
abstract class BasePolicy {

    private var enabled = true

    private var attempts = 0

    open fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** The attempt count, counted one up when [advance]. */
    fun priority(advance: Boolean): Int {
        if (advance) attempts++
        return attempts
    }

    open fun backoffDelay(attempt: Int): Long = 60_000L * attempt

    open suspend fun doWork(): Boolean = false

    open suspend fun shouldRetry(): Boolean = doWork()
}
