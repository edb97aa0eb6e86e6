/*
 * Shows each FaceResult as a center-cropped bitmap with 12 dp rounded corners, a background that
 * marks whether the item is enabled, and the item's path as text. Taps on the image are reported
 * through the adapter's child click listener. Glide ties each load to the image view, so rebinding
 * a recycled holder replaces the earlier request.
 */
package magic.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.magic.feature.camera.R
import app.face.model.FaceResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import runtime.coroutines.CoroutineUtils
import app.base.di.AppComponentHolder

class MagicResultAdapter(list: MutableList<FaceResult>) : BaseQuickAdapter<FaceResult, BaseViewHolder>(R.layout.magic_item_result, list) {
    init {
        addChildClickViewIds(R.id.itemImg)
    }

    override fun convert(holder: BaseViewHolder, item: FaceResult) {
        val itemImg = holder.getView<AppCompatImageView>(R.id.itemImg)
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // selection look.
        if (item.enabled) {
            itemImg.setBackgroundResource(R.drawable.magic_camera_result_iv_sel_bg)
        } else {
            itemImg.setBackgroundResource(R.drawable.magic_camera_result_iv_nor_bg)
        }
        // Transforms run in order: the bitmap is first cropped to fill the view, then the cropped
        // result gets rounded corners. The radius is 12 dp converted to pixels using the app
        // context.
        Glide.with(itemImg).load(item.bitmap).apply(RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(CoroutineUtils.dpToPx(AppComponentHolder.baseAppComponent.context(), 12))
        )).into(itemImg)
        // The item's path string is shown as its label.
        holder.setText(R.id.itemTv, item.path)
    }
}
