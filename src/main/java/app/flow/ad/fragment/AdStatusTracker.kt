/*
 * Writes a log message when an ad status has ordinal 3 or 4, and does nothing for null or any
 * other status. As an object, it is one shared instance for every fragment that uses it, and it
 * keeps no state between calls.
 */
package app.flow.ad.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.func.Consumer
import app.lifecycle2.EventDispatcher

object AdStatusTracker : Consumer<AdStatus> {
    override fun accept(elem: AdStatus?) {
        if (elem != null) {
            // matched by AdStatus ordinal
            when (elem.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    var index = 14
                    // This is the same backward XOR pass as the ordinal-4 branch, but over indices
                    // 14 down to 1 with a different constant for byte 0. The text goes to
                    // logMessage, not dispatchEvent.
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 247).toByte()
                    EventDispatcher.logMessage(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    var index = 15
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 246).toByte()
                    EventDispatcher.logMessage(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }
}
