/*
 * Sends a named event to EventDispatcher.instance inside a bundle built from that name.
 */
package app.report

import android.content.Context
import app.lifecycle2.EventDispatcher
import app.base.di.AppComponentHolder

object EventReporter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()


    /**
     * 事件上报
     * @param eventName String
     */
    fun report(eventName: String) {
        val bundle = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooooO0(byteArrayOf(), 48, eventName)
        // The event name is also stored under its own key before the bundle goes to the
        // dispatcher.
        bundle.put(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 32), eventName)

        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooo0oOo(byteArrayOf(), 179, EventDispatcher.instance, bundle)


    }

}
