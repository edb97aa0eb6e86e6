/*
 * Binds CartoonPicParams items into cards: three text fields, an image view sized from the item's
 * width and height, and a Glide load of item.secretKey cropped to that size.
 */
package app.image.adapter

import android.widget.ImageView
import app.camera.face.DorvaDexLayouts
import app.camera.face.cartoon.CsLayoutCardScreenBinding
import app.camera.cartoon.model.CartoonPicParams
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageCardAdapter(data: MutableList<CartoonPicParams>) : BaseQuickAdapter<CartoonPicParams, BaseViewHolder>(
    DorvaDexLayouts.change_bg_item_show_image, data
) {

    init {
        // Clicks on item_card_view reach the adapter's child click listener.
        addChildClickViewIds(CsLayoutCardScreenBinding.item_card_view)
    }

    override fun convert(holder: BaseViewHolder, item: CartoonPicParams) {
        holder.setText(CsLayoutCardScreenBinding.item_tv_image_text, item.token)
        holder.setText(CsLayoutCardScreenBinding.item_tv_user_count, item.region)
        holder.setText(CsLayoutCardScreenBinding.item_tv_zan, item.styleId)
        // Reset on every bind because a recycled holder may still have the label hidden.
        holder.setVisible(CsLayoutCardScreenBinding.item_tv_loading, true)

        val image = holder.getView<ImageView>(CsLayoutCardScreenBinding.item_image)
        val layoutParams = image.layoutParams
        layoutParams.width = item.width
        layoutParams.height = item.height
        // Reassigning layoutParams requests a layout at the item's pixel size before the image
        // arrives.
        image.layoutParams = layoutParams

        // The listener hides the loading label once the image is ready
        Glide.with(image)
            .load(item.secretKey)
            .override(item.width, item.height)
            .centerCrop()
            .listener(ImageLoadListener(holder))
            .into(image)
    }
}
