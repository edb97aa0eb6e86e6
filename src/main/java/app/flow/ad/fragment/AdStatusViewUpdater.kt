package app.flow.ad.fragment

import app.ad.cache.entry.AdEntry
import app.ad.loader.ColorRes
import app.ad.loader.databinding.CsLayoutCardScreenBinding
import app.analytics2.AppKeys
import app.anim.codec.StringDecoder
import app.func.Consumer

class AdStatusViewUpdater(val host: UnlockRedPackFragment) : Consumer<AdEntry> {
    override fun accept(elem: AdEntry?) {
        AppKeys.createRemoteEntry()
                .log(StringDecoder.decode(byteArrayOf(), 82) + elem)
        elem!!.run {
            host.unlockStatusHandler.accept(status)
            if (status.ordinal == 3) {
                (host.getBinding() as CsLayoutCardScreenBinding).container.setBackgroundResource(
                        ColorRes.OpenColorWhite
                )
            }
        }
    }
}
