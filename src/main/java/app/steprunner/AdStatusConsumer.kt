/*
 * Turns ad status callbacks into the result of a suspended coroutine. Each non-null status is
 * matched on its enum ordinal: ordinals 3 and 4 send a message to the EventDispatcher log, and
 * ordinals 6 and 7 resume the stored continuation with true. Any other ordinal leaves the
 * continuation suspended.
 */
package app.steprunner

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.func.Consumer
import app.lifecycle2.EventDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 广告状态的回调处理
 */
class AdStatusConsumer(private val continuation: Continuation<Boolean>) : Consumer<AdStatus> {

    override fun accept(t: AdStatus?) {
        // A null status is ignored, and the coroutine is not resumed.
        if (t == null) return
        // Matching on ordinal ties each branch to the order in which AdStatus declares its
        // constants, so reordering them changes which branch runs.
        when (t.ordinal) {
            3 -> {
                // 逐字节异或解码日志文本
                val bytes = byteArrayOf()
                var i = 15
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 155).toByte()
                EventDispatcher.instance.logMessage(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                // 逐字节异或解码日志文本
                val bytes = byteArrayOf()
                var i = 16
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 107).toByte()
                EventDispatcher.instance.logMessage(String(bytes, Charsets.UTF_8))
            }
            6, 7 -> { //完成
                continuation.resume(true)
            }
        }
    }

}
