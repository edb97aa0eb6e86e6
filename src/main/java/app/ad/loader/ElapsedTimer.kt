/*
 * Emits, as a one-shot observable source, the milliseconds between two back-to-back clock reads,
 * after recording that value with a decoded prefix in StatLoader.pinnedIds.
 */
package app.ad.loader

import app.crypto.xor.StringDecoder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object ElapsedTimer : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        // No work runs between the two reads, so end is usually 0 or a few milliseconds.
        val end = System.currentTimeMillis() - start
        StatLoader.pinnedIds.record(StringDecoder.decode(byteArrayOf() , 207) + end)
        // A disposed subscriber gets nothing, but the record call above has already run.
        if (!emitter.isDisposed) {
            emitter.onNext(end)
            emitter.onComplete()
        }
    }
}
