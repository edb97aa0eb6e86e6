/*
 * Forwards each lifecycle callback to one shared CompositeLifecycleListener, catching and logging
 * any Exception so that it does not reach the caller.
 */
package app.analytics2

import app.base.util.Logger

/**
 * 分发型生命周期监听器
 */
object SafeDelegate2 : LifecycleListener {

    /**
     * This field is public, so other code can call the composite directly and bypass the
     * try/catch.
     */
    @JvmField
    val delegate = CompositeLifecycleListener()

    override fun onStart() {
        try {
            delegate.onStart()
        } catch (e: Exception) {
            // Only Exception is caught; an Error such as OutOfMemoryError still propagates.
            Logger.error(e, "")
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            delegate.onError(throwable)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onActiveChanged(isActive: Boolean) {
        try {
            delegate.onActiveChanged(isActive)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onPause() {
        try {
            delegate.onPause()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onStop() {
        try {
            delegate.onStop()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

}
