package magic.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.magic.feature.camera.R
import app.face.model.FaceResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loader.ImageLoader
import app.image.loader.transform.resource.bitmap.ErrorHandler
import app.image.loader.transform.resource.bitmap.MediaSimpleAdBinding
import app.image.loader.request.EarningsSnapshot
import common.core.util.ext.CoroutineUtils
import app.base.di.component.core.holder.AppComponentHolder

class MagicResultAdapter(list: MutableList<FaceResult>) : BaseQuickAdapter<FaceResult, BaseViewHolder>(R.layout.magic_item_result, list) {
    init {
        oO0O000o(R.id.itemImg)
    }

    override fun convert(holder: BaseViewHolder, item: FaceResult) {
        val itemImg = holder.getView<AppCompatImageView>(R.id.itemImg)
        if (item.enabled) {
            itemImg.setBackgroundResource(R.drawable.magic_camera_result_iv_sel_bg)
        } else {
            itemImg.setBackgroundResource(R.drawable.magic_camera_result_iv_nor_bg)
        }
        ImageLoader.with(itemImg).load(item.bitmap).apply(EarningsSnapshot().transform(
            MediaSimpleAdBinding(),
            ErrorHandler(CoroutineUtils.dpToPx(AppComponentHolder.baseAppComponent.context(), 12))
        )).into(itemImg)
        holder.setText(R.id.itemTv, item.path)
    }
}
