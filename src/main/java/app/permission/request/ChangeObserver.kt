/*
 * Each emitted value, itself ignored, triggers startSdk on the held helper with one fixed computed
 * string.
 */
package app.permission.request

import O000O00O.o0oO0Ooo.oOo00Oo
import androidx.lifecycle.Observer

class ChangeObserver<T>(@JvmField val target: SdkPrepareHelper) : Observer<Long?> {

    override fun onChanged(value: Long?) {
        target.startSdk(oOo00Oo.o0OoOO(byteArrayOf(), 0xA5))
    }
}
