/*
 * Handles a stream error by logging it, hiding the fragment's loading state with that error, and
 * clearing the fragment's listener if one is set.
 */
package app.ad.loader

import app.base.util.Logger
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer2(val controller: NewsFeedFragment) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // XOR-chained byte decoding
        val bs = ByteArray(25)
        var i1 = 24
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (2.toByte().toInt() xor bs[0].toInt()).toByte()
        val message = String(bs, Charsets.UTF_8)
        Logger.error(throwable, message)
        // Loading is hidden before the listener is cleared, and the throwable is passed along so
        // the fragment can react to this failure.
        controller.hideLoading(true, throwable)
        val listener = controller.listener
        listener?.clear()
    }
}
