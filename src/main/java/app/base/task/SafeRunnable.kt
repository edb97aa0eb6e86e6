package app.base.task

import app.base.util.log.L

/** A task whose failure is logged rather than thrown. */
abstract class SafeRunnable : Runnable {
    abstract fun safeRun()

    override fun run() {
        try {
            safeRun()
        } catch (e: Exception) {
            L.e(e, "task failed")
        }
    }
}
