/*
 * Binds a list of Setting items into menu rows, each holding an icon and a title. Each row holder
 * registers a debounced click once, which passes the clicked position and item to the adapter's
 * click listener. On each bind, the title comes from a scene config looked up by the item's type.
 * If no config exists, it comes from a ToolItem's own title or a fixed decoded string instead. The
 * first three positions also get a 15dp left margin.
 */
package app.cleanup.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.di.baseAppComponent
import app.cleanup.home.R
import app.crypto.reflect.HiddenCall
import app.crypto.xor.ByteStringDecoder
import app.media.config.Setting
import app.permission.request.debounceClickAction
import app.scan.binding.ImageTextBinding
import app.tools.model.ToolItem
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 清理菜单适配器
 */
class CleanupMenuAdapter : BaseBindingAdapter<Setting>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView itself.
        val view = inflater.inflate(R.layout.cleanup_item_menu_chara, viewGroup, false)
        return ItemHolder(view)
    }


    internal inner class ItemHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // Registered once per holder and reused across rebinds; the position is read at click
            // time, so a recycled holder reports its current row, and nothing happens while
            // clickListener is null.
            itemView.debounceClickAction { view ->
                clickListener?.let {
                    val itemPosition = layoutPosition
                    val setting = adapter.items[itemPosition] as Setting
                    it.onItemClick(view, itemPosition, setting)
                }
            }
        }

        override fun bindData(dataBean: Any) {
            val setting = dataBean as Setting
            // Returns null when the type has no scene config, which selects the fallback branch
            // below.
            val sceneConfig = ScenesManager.getSceneResource().getSceneConfig(setting.type)
            if (sceneConfig != null) {
                (binding as ImageTextBinding).iconIv.setImageResource(setting.retries)
                (binding as ImageTextBinding).titleTv.setText(sceneConfig.config.title)
                val desc = sceneConfig.config.description
            } else {
                // In the last branch only the title is set, so the icon view keeps whatever it
                // showed before.
                if (dataBean is ToolItem) {
                    (binding as ImageTextBinding).iconIv.setImageResource(setting.retries)
                    (binding as ImageTextBinding).titleTv.text = dataBean.title
                } else {
                    (binding as ImageTextBinding).titleTv.setText(ByteStringDecoder.decode(byteArrayOf(), 173))
                }
            }

            setting.type

            // 前三项左侧留出 15dp 间距
            when (layoutPosition) {
                // Only rows 0 to 2 get their layout params replaced, with fresh WRAP_CONTENT
                // params carrying a left margin.
                0, 1, 2 -> {
                    val marginLayoutParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Converts 15dp to pixels using the density returned by HiddenCall, adding 0.5
                    // to round. For example, density 2.0 gives 30.5, which becomes 30px, and
                    // density 1.5 gives 23px.
                    marginLayoutParams.setMargins((0.5f + HiddenCall.call(byteArrayOf(), 115, baseAppComponent.context.resources).density * 15).toInt(), 0, 0, 0)
                    (binding as ImageTextBinding).rootLayout.layoutParams = marginLayoutParams
                }
            }
        }
    }

}
