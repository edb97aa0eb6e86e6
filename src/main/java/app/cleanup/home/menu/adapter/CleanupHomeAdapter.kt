/*
 * Builds the home-menu rows from cleanup_item_menu_home_plus for a list of Setting items. On bind,
 * a scene config found through ScenesManager by the item's type sets the title and description; if
 * none exists, a ToolItem uses its own title and description. Both of those paths set the icon
 * from retries. Each row forwards a debounced click, with its position and item, to clickListener
 * when one is set.
 */
package app.cleanup.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.debounceClickAction
import app.media.config.Setting
import app.tools.model.ToolItem
import app.cleanup.home.menu.R
import app.scan.binding.BaseItemBinding
import app.ui.base2.BaseBindingAdapter
import app.crypto.xor.ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 菜单适配器
 */
class CleanupHomeAdapter : BaseBindingAdapter<Setting>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val layout = R.layout.cleanup_item_menu_home_plus
        // The row is not attached here; RecyclerView attaches it, and the parent is passed only
        // for layout params.
        return HomePlusViewHolder(layoutInflater.inflate(layout, viewGroup, false))
    }

    inner class HomePlusViewHolder(view: View) : BindingViewHolder(view) {

        init {

            view.debounceClickAction {
                // The click handler is set once per holder and looks up the item by layoutPosition
                // on each click, so it follows the row if it moves.
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Setting)
            }
        }

        override fun bindData(item: Any) {
            item as Setting

            val binding = this.binding as BaseItemBinding
            val scenesKey = ScenesManager.getInstance().getConfig(item.type)

            if (scenesKey == null) {
                if (item is ToolItem) {
                    binding.apply {
                        iconIv.setImageResource(item.retries)
                        descTv.text = item.title
                        titleTv.text = item.description
                    }
                } else {
                    // A Setting that is neither configured nor a ToolItem gets only descTv, set to
                    // text from ByteStringDecoder.
                    binding.descTv.text = ByteStringDecoder.decode(byteArrayOf(), 32)
                }
            } else {
                binding.apply {
                    iconIv.setImageResource(item.retries)
                    descTv.text = scenesKey.config.description
                    titleTv.text = scenesKey.config.title
                }
                val sceneType = scenesKey.config.category
            }
        }
    }
}
