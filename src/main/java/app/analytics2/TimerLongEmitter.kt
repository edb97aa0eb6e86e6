package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.OooOO0o_2
import oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oo0o00oo_2
import oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.oOOooO0o.oOOooO0o.oOo00Oo.oOo00Oo_2

class TimerLongEmitter<T> : oo0o00oo_2<Long> {
    override fun oOo00Oo(emitter: OooOO0o_2<Long>) {
            emitter.run {
                if (!(this as oOo00Oo_2<Long>).isDisposed ) {
                    oOo00Oo(MmkvStore.getInstance().startTime)
                }

            }
            }

    companion object {
        @JvmField
        val INSTANCE = TimerLongEmitter<Any>()
    }
        }
