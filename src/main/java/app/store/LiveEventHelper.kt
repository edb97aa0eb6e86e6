/*
 * Posts events carrying a key to EventDispatcher.instance, either as normal or sticky events, and
 * can drop a named event queue. instance and INSTANCE both return the object itself.
 */
package app.store

import android.content.Context
import app.base.di.AppComponentHolder
import app.lifecycle2.EventDispatcher

object LiveEventHelper {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    /** The helper itself, under the names its callers use. */
    val instance: LiveEventHelper get() = this

    val INSTANCE: LiveEventHelper get() = this

    fun post(key: String?) = postEvent(key)

    fun postEvent(key: String?) {
        // Builds the event data from the key, which may be null, then also puts the key into it
        // under a second entry.
        val data = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooooO0(byteArrayOf(), 7, key).apply {
            put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 150), key)
        }
        val dispatcher = EventDispatcher.instance
        // Passes the shared dispatcher and the data to the same helper call that postStickyEvent
        // uses, with a different number.
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooo000(byteArrayOf(), 115, dispatcher, data)
    }

    fun clearStickyEvent() {
        // Drops one named event queue from the shared dispatcher.
        EventDispatcher.instance.removeEventQueue(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 129))
    }

    fun postStickyEvent(key: String?) {
        // Same steps as postEvent, but a different helper call builds the data.
        val data = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooO00oo(byteArrayOf(), 153, key).apply {
            put(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 181), key)
        }
        val dispatcher = EventDispatcher.instance
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oooo000(byteArrayOf(), 208, dispatcher, data)
    }

}
