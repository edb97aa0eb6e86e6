/*
 * Turns ad status changes into dispatched events that carry the flow path's param. Each status is
 * chosen by its ordinal. Ordinals 3 and 6 each send one event whose key is rebuilt from a byte
 * array. Ordinal 4 sends three fixed keys. A null status or any other ordinal sends nothing.
 */
package app.flow.ad.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import app.core.support.stat.event.AdEventKeys
import app.func.Consumer
import app.lifecycle2.EventDispatcher

/**
 * path is fixed at construction, and its param is the unchanged payload of every event this
 * listener sends.
 */
class AdStatusFlowListener(val path: FlowPath) : Consumer<AdStatus> {
    override fun accept(elem: AdStatus?) {
        if (elem != null) {
            // matched by AdStatus ordinal
            when (elem.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    var index = 11
                    // The loop runs from the highest index down to 1, so each byte is XORed with
                    // its predecessor before that predecessor changes. Starting at 11, it makes
                    // eleven steps, and byte 0 is handled alone afterwards.
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 152).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                4 -> {
                    // The three keys go out in this order with the same param. A single ordinal-4
                    // status therefore records a load, a click and a close together.
                    EventDispatcher.dispatchEvent(AdEventKeys.keyAdLoaded(), path.param)
                    EventDispatcher.dispatchEvent(AdEventKeys.keyAdPlaceClicked(), path.param)
                    EventDispatcher.dispatchEvent(AdEventKeys.keyAdClosed(), path.param)
                }
                6 -> {
                    val bytes = byteArrayOf()
                    var index = 18
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (bytes[0].toInt() xor 48).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                else -> {}
            }
        }
    }
}
