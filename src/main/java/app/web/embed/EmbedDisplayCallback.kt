package app.web.embed

import android.view.ViewGroup
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import app.analytics2.AppKeys
import app.ui.base.UiMetrics as DialogConfig
import app.kit.android.util.context.ext.findActivity
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory

class EmbedDisplayCallback : EmbedAdDisplayAdapter.DisplayCallback {

    override fun onDisplay(container: ViewGroup, closeable: Closeable?, adType: EmbedAdDisplayAdapter.EmbedAdType) {
        if (container.context.findActivity() == null) {
            AppKeys.createCacheEntry().warn(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 44) + container.context?.javaClass?.name
            )
            return
        }

        if (adType == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            container.setPadding(DialogConfig.defaultPadding(), 0, DialogConfig.defaultPadding(), 0)
        }

        // XOR-decodes the string bytes
        val bs = ByteArray(9)
        var i = 8
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        bs[0] = (193 xor bs[0].toInt()).toByte()
        val adKey = String(bs, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo)

        AdLoader.getInstance().loadAd(
            adUnitId = adKey,
            host = AdViewFactory.create(container),
            callback = CloseOnCompletion(closeable)
        )
    }
}
