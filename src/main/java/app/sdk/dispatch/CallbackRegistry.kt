/*
 * Stores callbacks keyed by hash code and runs an action on each under a lock; one throwing
 * callback does not stop the rest.
 */
package app.sdk.dispatch

import android.util.ArrayMap
import support.stream.core.function.ItemSink

class CallbackRegistry<CB> {

    private val callbacks = ArrayMap<Int, CB>()

    fun register(cb: CB) {
        synchronized(callbacks) {
            // Equal hash codes collide: a later callback with the same code is dropped.
            val key = cb.hashCode()
            if (!callbacks.containsKey(key)) {
                callbacks[key] = cb
            }
        }
    }
    fun forEach(action: ItemSink<CB>) = dispatch(action)

    fun dispatch(action: ItemSink<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                try {
                    action.accept(callbacks.valueAt(i))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
