package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import io.reactivex.rxjava3.core.SingleEmitter as OooOO0o_2
import io.reactivex.rxjava3.core.SingleOnSubscribe as oo0o00oo_2
import io.reactivex.rxjava3.core.SingleEmitter as oOo00Oo_2

class TimerLongEmitter<T> : oo0o00oo_2<Long> {
    override fun subscribe(emitter: OooOO0o_2<Long>) {
            emitter.run {
                if (!(this as oOo00Oo_2<Long>).isDisposed ) {
                    onSuccess(MmkvStore.instance.startTime)
                }

            }
            }

    companion object {
        @JvmField
        val INSTANCE = TimerLongEmitter<Any>()
    }
        }
