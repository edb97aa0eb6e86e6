/*
 * When a Disposable arrives, ignores it, creates a cache entry through AppKeys and logs a string
 * rebuilt in place from a byte array.
 */
package app.ad.loader

import app.analytics2.AppKeys
import io.reactivex.rxjava3.disposables.Disposable
import app.func.Consumer

class ResultConsumer : Consumer<Disposable> {
    override fun accept(response: Disposable) {
        val entry = AppKeys.createCacheEntry()
        // XOR-decodes the embedded bytes in place
        val bytes = ByteArray(27)
        // Walks from the last index down to 1, XORing each byte with its predecessor before that
        // predecessor changes; index 0 is XORed with a constant last.
        var i = 26
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (52 xor bytes[0].toInt()).toByte()
        entry.log(String(bytes, Charsets.UTF_8))
    }
}
