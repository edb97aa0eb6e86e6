/*
 * Handles each status update from the first ad load by casting the value to an ad entry, logging
 * it, passing its status to the fragment's close handler and finishing the host activity for three
 * status ordinals.
 */
package app.flow.ad.fragment

import app.ad.cache.entry.AdEntry
import app.ad.log.LoggerHolder
import app.crypto.xor.StringDecoder
import app.func.Consumer

/**
 * 状态变化处理
 */
class StatusResultHandler<T>(private val fragment: UnlockRedPackFragment) :
    Consumer<T> {

    override fun accept(t: T) {
        // The cast throws ClassCastException unless T is an AdEntry.
        val entry = t as AdEntry<*>
        val bytes = byteArrayOf()
        var index = 6
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (122 xor bytes[0].toInt()).toByte()
        LoggerHolder.logger.log(
            StringDecoder.decode(byteArrayOf(), 198) + String(bytes, Charsets.UTF_8) + ':' + entry
        )
        // The close handler sees every status, including the ones that finish the page.
        fragment.closeStatusHandler.accept(entry.status)
        // 这些状态下关闭页面
        when (entry.status.ordinal) {
            // Matching is on enum ordinals, so reordering AdStatus changes which statuses finish
            // the page.
            4, 6, 7 -> {
                UnlockRedPackFragment.finishActivity(fragment)
            }

            else -> {}
        }
    }
}
