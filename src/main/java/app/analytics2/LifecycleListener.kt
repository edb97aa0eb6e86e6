/*
 * Callbacks for start, pause, stop, changes of the active flag, and errors.
 */
package app.analytics2

interface LifecycleListener {
    fun onStart()
    fun onError(error: Throwable)
    fun onActiveChanged(active: Boolean)
    fun onPause()
    fun onStop()
}
