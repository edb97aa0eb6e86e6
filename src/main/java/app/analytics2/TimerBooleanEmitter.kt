package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import io.reactivex.rxjava3.core.SingleEmitter as OooOO0o_2
import io.reactivex.rxjava3.core.SingleOnSubscribe as oo0o00oo_2
import io.reactivex.rxjava3.core.SingleEmitter as oOo00Oo_2

class TimerBooleanEmitter<T> : oo0o00oo_2<Boolean>{
    override fun subscribe(emitter: OooOO0o_2<Boolean>) {
        emitter.run {
            if (!(this as oOo00Oo_2<Boolean>).isDisposed) {
                onSuccess(MmkvStore.instance.isFlagEnabled)

            }

        }
    }

    companion object {
        @JvmField
        val INSTANCE = TimerBooleanEmitter<Any>()
    }
}
