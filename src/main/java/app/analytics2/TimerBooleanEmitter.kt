package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.OooOO0o_2
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oo0o00oo_2
import oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.oOOooO0o.oOOooO0o.oOo00Oo.oOo00Oo_2

class TimerBooleanEmitter<T> : oo0o00oo_2<Boolean>{
    override fun oOo00Oo(emitter: OooOO0o_2<Boolean>) {
        emitter.run {
            if (!(this as oOo00Oo_2<Boolean>).isDisposed) {
                oOo00Oo(MmkvStore.getInstance().isFlagEnabled())

            }

        }
    }

    companion object {
        @JvmField
        val INSTANCE = TimerBooleanEmitter<Any>()
    }
}
