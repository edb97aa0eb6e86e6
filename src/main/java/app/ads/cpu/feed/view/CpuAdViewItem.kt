/*
 * Wraps a CpuAdContent as a BaseItem and maps its fields onto the item's display properties. When
 * the item is bound to a View, it reports an impression to the ad SDK data and logs it.
 */
package app.ads.cpu.feed.view

import android.view.View
import app.ad.loader.BaseItem
import app.ad.loader.ImageTarget
import app.ad.loader.ViewBinder2
import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger

class CpuAdViewItem(source: String, val data: CpuAdContent) : BaseItem(source) {
    /**
     * Each tag becomes an ImageTarget, and a null tag list gives an empty list.
     */
    val labels: List<ViewBinder2> = data.tags?.map { ImageTarget(it) } ?: emptyList()

    override fun bindData(db: Any?) {
        // Reports the impression only when bound to a view.
        (db as? View)?.let {
            data.cpuData.onImpression(it)
            Logger.tag(ByteStringDecoder.decode(byteArrayOf(), 62)).log(ByteStringDecoder.decode(byteArrayOf(), 77))
        }
    }

    override val cover = data.url

    override val content = data.publishTime

    override val summary = data.title

    override val date = data.category ?: ""

    override val author = data.title2 ?: ""

    override val tags = labels

    override val url: String = data.display ?: ""
}
