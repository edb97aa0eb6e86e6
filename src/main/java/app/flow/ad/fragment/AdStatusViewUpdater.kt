/*
 * Handles ad entry updates for an unlock red-pack fragment. It logs the entry, passes its status
 * to the fragment's unlock handler, and paints the container white on ordinal 3.
 */
package app.flow.ad.fragment

import app.ad.cache.entry.AdEntry
import app.ad.loader.ColorRes
import app.ad.loader.databinding.UnlockRedPackBinding
import app.ad.slot.model.AdLoadRequest
import app.analytics2.AppKeys
import app.crypto.xor.StringDecoder
import app.func.Consumer

class AdStatusViewUpdater(val host: UnlockRedPackFragment) : Consumer<AdEntry<AdLoadRequest>> {
    override fun accept(elem: AdEntry<AdLoadRequest>?) {
        AppKeys.createRemoteEntry()
                .log(StringDecoder.decode(byteArrayOf(), 82) + elem)
        // A null entry throws here, after the log line above has already been written. The handler
        // sees the status before any view change.
        elem!!.run {
            host.unlockStatusHandler.accept(status)
            if (status.ordinal == 3) {
                (host.binding as UnlockRedPackBinding).container.setBackgroundResource(
                        ColorRes.OpenColorWhite
                )
            }
        }
    }
}
