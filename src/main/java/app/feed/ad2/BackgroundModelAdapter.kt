/*
 * Binds CartoonPicParams items to cards that show a large rounded preview and a model figure. The
 * base adapter calls onCreateViewHolder to inflate the big-image layout into an ImageViewHolder,
 * then onBindViewHolder to load both images with Glide.
 */
package app.feed.ad2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseSceneAdapter
import app.feature.camera.scene.R
import app.camera.cartoon.model.CartoonPicParams
import StringPool.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.feed.ad2.ImageViewHolder as AdCardsBinding
import app.crypto.xor.StringDecoder

class BackgroundModelAdapter: BaseSceneAdapter() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.change_bg_item_show_big_image,
            viewGroup,
            false
        )
        return AdCardsBinding(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, any: Any) {
        // Both casts throw if the base adapter passes a different holder or item type.
        val holder = viewHolder as AdCardsBinding
        val model = any as CartoonPicParams
        // secretKey is the preview's image source. The 12 corner radius goes through pxToDp before
        // it reaches RoundedCorners.
        Glide.with(holder.bigImage).load(model.secretKey)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.pxToDp(12f))))
            .into(holder.bigImage)
        // choose the man or woman model preview
        if (model.taskId == StringDecoder.decode(byteArrayOf(), 199)) {
            // Only a taskId that exactly equals the decoded string selects the man image.
            Glide.with(holder.modelImage)
                .load(R.drawable.change_bg_model_man)
                .into(holder.modelImage)
        } else {
            // Any other taskId gets the woman model image.
            Glide.with(holder.modelImage)
                .load(R.drawable.change_bg_model_woman)
                .into(holder.modelImage)
        }
    }

}
