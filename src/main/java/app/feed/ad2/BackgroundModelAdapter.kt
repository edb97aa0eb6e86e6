package app.feed.ad2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseSceneAdapter
import app.feature.camera.scene.R
import app.camera.cartoon.model.CartoonPicParams
import StringPool.DensityUtils
import app.image.loader.ImageLoader
import app.image.loader.load.resource.bitmap.ErrorHandler
import app.image.loader.request.LoadOptions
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

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, any: Any?) {
        val holder = viewHolder as AdCardsBinding
        val model = any as CartoonPicParams
        ImageLoader.with(holder.cardView).load(model.secretKey)
            .transform(LoadOptions.transformOf(ErrorHandler(DensityUtils.pxToDp(12f))))
            .into(holder.cardView)
        // choose the man or woman model preview
        if (model.taskId == StringDecoder.decode(byteArrayOf(), 199)) {
            ImageLoader.with(holder.image)
                .load(R.drawable.change_bg_model_man)
                .into(holder.image)
        } else {
            ImageLoader.with(holder.image)
                .load(R.drawable.change_bg_model_woman)
                .into(holder.image)
        }
    }

}
