/*
 * Handles a click on a feed item. It first dispatches an event when the item's title matches a
 * decoded string. It then sends the click to the ad content's listener and SDK data, or to the
 * delegate binder when the item carries no CpuAdContent.
 */
package app.ads.cpu.feed.view

import android.view.View
import app.ad.loader.BaseItem
import app.ad.loader.ResponseItem
import app.ad.loader.ViewBinder
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder

class CpuClickHandler(val delegate: ViewBinder?) : ViewBinder {
    override fun bindView(item: BaseItem, v: View) {
        val category = item.title
        if (category == ByteStringDecoder.decode(byteArrayOf(), 80)) {
            val data = mutableMapOf<String, String>()
            // The event data holds a single entry, the item's summary as a string.
            data[StringDecoder.decode(byteArrayOf(), 189)] = item.summary.toString()
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 230), data)
        }

        // A ResponseItem counts only when its rawItem is a CpuAdContent. Any other item type falls
        // through to null.
        val cpuContent = when (item) {
            is ResponseItem -> item.rawItem as? CpuAdContent
            is CpuAdViewItem -> item.data
            else -> null
        }
        if (cpuContent != null) {
            // The optional listener runs before the SDK handles the click.
            cpuContent.clickListener?.accept(v)
            cpuContent.cpuData.handleClick(v)
        } else {
            // If the delegate is null, a click on a non-ad item does nothing here.
            delegate?.bindView(item, v)
        }
    }
}
