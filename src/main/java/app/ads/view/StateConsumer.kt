/*
 * Reacts to status changes of an ad entry for EmptyScreenFragment. When ads are rendered it clears
 * the started flag on a KotsActivityCallback host, and when ads are dismissed it sends an event
 * through EventDispatcher. Any other status is ignored.
 */
package app.ads.view

import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.func.Consumer
import app.welteren.start.KotsActivityCallback
import app.lifecycle2.EventDispatcher

internal class StateConsumer(
    val fragment: EmptyScreenFragment
) : Consumer<AdEntry<AdLoadRequest>> {
    override fun accept(entry: AdEntry<AdLoadRequest>) {
        when (entry.status) {
            AdStatus.ADS_RENDERED -> fragment.run {
                val activity = activity
                // The flag is cleared only when the fragment's activity implements
                // KotsActivityCallback; a null or other activity is skipped.
                if (activity is KotsActivityCallback) {
                    activity.setKotsStarted(false)
                }
            }
            AdStatus.ADS_DISMISSED -> {
                val dispatcher = EventDispatcher
                val bs = ByteArray(19)
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 181).toByte()
                dispatcher.dispatch(String(bs, Charsets.UTF_8))
            }
            else -> {}
        }
    }
}
