/*
 * Click handler that passes the holder's current layoutPosition and the RecycledItem at that
 * position to the outer adapter's clickListener.
 */
package app.cleanup.adapter2

import android.view.View
import app.recycle.db.entity.RecycledItem

class BucketClickListener(val holder: GalleryPreviewAdapter.GalleryViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.layoutPosition
        holder.outer().clickListener?.onItemClick(v, position, holder.outer().adapter.items[position] as RecycledItem)
    }
}
