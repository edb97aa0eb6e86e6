/*
 * Logs every ad entry update and, for the statuses at ordinals 3 and 4, dispatches a tracking
 * event with the view model's session headers. For ordinal 4 it also marks kots as not started on
 * the activity.
 */
package app.ads.status.callback

import androidx.fragment.app.FragmentActivity
import app.ad.cache.entry.AdEntry
import app.func.Consumer
import app.lifecycle2.EventDispatcher
import app.analytics2.AppKeys
import app.crypto.xor.StringDecoder as ByteArrayDecoder
import com.strings.format.message.BuilderFinisher
import app.welteren.start.KotsActivityCallback

class ActionResultConsumer<T>(
    @JvmField val viewModel: SessionViewModel,
    @JvmField val activity: FragmentActivity
) : Consumer<T> {
    override fun accept(data: T) {
        // Any value that is not an AdEntry throws here, before anything is logged.
        val entry = data as AdEntry<*>
        val logger = AppKeys.createRemoteEntry()
        // Decoded in place
        val bs = byteArrayOf()
        ByteArrayDecoder.decode(bs, 35)
        logger.print(SessionViewModel.logTag + " " + String(bs, Charsets.UTF_8) + entry)
        // Branches on the enum ordinal, so reordering the status constants changes which case
        // runs; other ordinals are only logged.
        when (entry.status.ordinal) {
            3 -> {
                val bs2 = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    BuilderFinisher.finish(bs2, 247, bs2, Charsets.UTF_8),
                    viewModel.sessionHeaders
                )
            }

            4 -> {
                val bs2 = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    BuilderFinisher.finish(bs2, 246, bs2, Charsets.UTF_8),
                    viewModel.sessionHeaders
                )
                // Activities that do not implement KotsActivityCallback get only the event.
                if (activity is KotsActivityCallback) {
                    (activity as KotsActivityCallback).setKotsStarted(false)
                }
            }

            else -> {}
        }
    }
}
