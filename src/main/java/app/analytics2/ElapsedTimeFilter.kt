/*
 * An RxJava Function that maps a start time in epoch milliseconds to whether more than
 * thresholdSeconds have passed since then, logging both values on the way.
 */
package app.analytics2

import app.crypto.text.TextDecoder
import support.text.StringPool
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function

class ElapsedTimeFilter<T, R>(val thresholdSeconds: Long) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        // Any input that is not a Long throws ClassCastException here.
        val startTime: Long = o as Long
        val currentTime: Long = System.currentTimeMillis()
        // abs treats a start time in the future like one in the past, and the integer division
        // truncates, so 1999 ms counts as 1 second.
        val elapsedTime: Long = abs(currentTime - startTime)
        val elapsedSeconds: Long = elapsedTime / 1000
        AppKeys.createRemoteEntry().log(
            run {
                // message prefix is XOR-chained and decoded in place
                val prefixBytes = ByteArray(12)
                for (i in 11 downTo 1) {
                    prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                }
                prefixBytes[0] = (135 xor prefixBytes[0].toInt()).toByte()
                "${String(prefixBytes, Charsets.UTF_8)}${TextDecoder.decode(byteArrayOf(), 169)}$thresholdSeconds" +
                    "${StringPool.getStrPool(byteArrayOf(), 131)}$elapsedSeconds]"
            }
        )
        // The test is strictly greater, so a threshold of 10 with exactly 10 elapsed seconds gives
        // false.
        return elapsedSeconds > thresholdSeconds
    }
}
