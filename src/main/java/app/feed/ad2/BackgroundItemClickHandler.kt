/*
 * Handles a click on one background card. It looks up the holder's current position and records it
 * in the image cache, then forwards the click to the adapter's listener.
 */
package app.feed.ad2

import android.view.View
import app.camera.image.ImageCacheAccess
import app.camera.cartoon.model.CartoonPicParams
import app.crypto.text.TextDecoder

class BackgroundItemClickHandler(private val adapter: ChangeBgAdapter,
                                 private val viewHolder: CardViewHolder,
                                 private val card: CartoonPicParams):
    Function1<Any, Unit> {
    override fun invoke(any: Any) {
        val view = any as View
        val adapterPosition = adapter.getPosition(viewHolder)
        ImageCacheAccess.imageCache.put(TextDecoder.decode(byteArrayOf(), 128) + adapterPosition)
        // A negative position means the holder is no longer bound. Cards with an empty secretKey
        // are skipped.
        if (adapterPosition >= 0 && card.secretKey.isNotEmpty()) {
            adapter.listener.onItemClick(view, adapterPosition, card.token)
        }
    }
}
