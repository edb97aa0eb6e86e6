/*
 * Click handler tied to one holder: it records a tracking event through the image cache, then asks
 * the adapter for the holder's position and passes the click on.
 */
package app.feed.ad2

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.camera.image.ImageCacheAccess
import app.crypto.xor.StringDecoder

class ItemClickListener(
    private val adapter: WallpaperDetailAdapter,
    private val item: ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Reports the click before forwarding it to the adapter's listener
        ImageCacheAccess.getImageCache().track(StringDecoder.decode(byteArrayOf(), 53))
        val position = adapter.getPosition(item)
        adapter.listener.onItemClick(v, position)
    }
}
