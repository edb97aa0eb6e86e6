/*
 * Reacts to the gift dialog's ad status events by enum ordinal: ordinal 3 reports a close through
 * CacheLogger and dispatches an event, ordinal 4 only dispatches one, and any other ordinal is
 * ignored.
 */
package app.award.dialog

import app.cache.store4.CacheLogger
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.crypto.text.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusListener(private val dialog: GiftBigDialogFragment) : (AdStatus) -> Unit {

    override fun invoke(event: AdStatus) {
        // Matching on ordinal ties each branch to the declaration order of AdStatus, so reordering
        // its constants changes which branch runs.
        when (event.ordinal) {
            3 -> {
                CacheLogger.reportClose()
                EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 179))
            }

            4 -> EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 214))
            else -> {}
        }
    }

}
