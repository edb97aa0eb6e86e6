/*
 * Wraps one non-blocking, thread-safe queue, exposed as a plain field so threads can share it.
 */
package app.util.queue

import app.crypto.xor.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class QueueHolder<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        // Runs once, when the class is first initialized; the decoded result is discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }
}
