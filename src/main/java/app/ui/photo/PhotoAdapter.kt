/*
 * Binds each list row by loading the item's URL into its image with Glide, center-cropped, showing
 * a thumbnail at a third of the size first.
 */
package app.ui.photo

import android.widget.ImageView
import app.ui.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoAdapter():BaseQuickAdapter<Any,BaseViewHolder>(R.layout.photo_list_item_photo){

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items that are not PhotoItem throw ClassCastException here.
        val url = item as PhotoItem
        val image_src = holder.itemView.findViewById<ImageView>(R.id.image_src)
        Glide.with(image_src).load(url.url).thumbnail(0.33F).centerCrop().into(image_src)
    }

}
