/*
 * A SingleOnSubscribe that emits MmkvStore's isFlagEnabled value once for each subscription; the
 * stateless INSTANCE can be shared.
 */
package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class TimerBooleanEmitter<T> : SingleOnSubscribe<Boolean>{
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        emitter.run {
            // onSuccess is skipped when the subscriber has already disposed.
            if (!(this as SingleEmitter<Boolean>).isDisposed) {
                onSuccess(MmkvStore.instance.isFlagEnabled)

            }

        }
    }

    companion object {
        @JvmField
        val INSTANCE = TimerBooleanEmitter<Any>()
    }
}
