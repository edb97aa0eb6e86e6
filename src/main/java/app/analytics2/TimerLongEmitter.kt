/*
 * A SingleOnSubscribe that reads MmkvStore's startTime when a subscription starts and emits it
 * once; the stateless INSTANCE can be shared.
 */
package app.analytics2

import app.lifecycle.tracker.store.MmkvStore
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class TimerLongEmitter<T> : SingleOnSubscribe<Long> {
    override fun subscribe(emitter: SingleEmitter<Long>) {
            emitter.run {
                // The store is read only when the subscriber has not disposed.
                if (!(this as SingleEmitter<Long>).isDisposed ) {
                    onSuccess(MmkvStore.instance.startTime)
                }

            }
            }

    companion object {
        @JvmField
        val INSTANCE = TimerLongEmitter<Any>()
    }
        }
