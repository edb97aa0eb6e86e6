/*
 * Binds Setting items to home menu rows and passes debounced row clicks to the adapter's click
 * listener. A row uses the config of a scene registered for the item's type when one exists.
 * Without one, a ToolItem row shows its own icon and texts.
 */
package app.cleanup.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.home.menu.R
import app.cleanup.home.menu.databinding.CleanupItemMenuHomeBinding
import app.crypto.xor.ByteStringDecoder
import app.media.config.Setting
import app.permission.request.debounceClickAction
import app.tools.model.ToolItem
import app.ui.base2.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class MenuAdapter :
    BaseBindingAdapter<Setting>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false leaves it to the RecyclerView to attach the row.
        val itemView = inflater.inflate(R.layout.cleanup_item_menu_home, parent, false)
        return MenuViewHolder(itemView)
    }

    inner class MenuViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            itemView.debounceClickAction {
                // The position is read at click time, not at bind time, so a moved row reports its
                // current index.
                val position = layoutPosition
                clickListener?.onItemClick(it, position, this@MenuAdapter.adapter.items[position] as Setting)
            }
        }

        override fun bindData(item: Any) {
            val setting = item as Setting
            // A non-null scene takes priority over the item's own title and description.
            val scenesGuide = ScenesManager.getInstance().findScenes(setting.type)
            if (scenesGuide == null) {
                // Only a ToolItem supplies its own title and description. Other settings get just
                // the ByteStringDecoder text in descView.
                if (item is ToolItem) {
                    (binding as CleanupItemMenuHomeBinding).iconView.setImageResource(setting.retries)
                    (binding as CleanupItemMenuHomeBinding).descView.text = item.title
                    (binding as CleanupItemMenuHomeBinding).titleView.text = item.description
                } else {
                    (binding as CleanupItemMenuHomeBinding).descView.text = ByteStringDecoder.decode(byteArrayOf(), 67)
                }
            } else {
                (binding as CleanupItemMenuHomeBinding).iconView.setImageResource(setting.retries)
                (binding as CleanupItemMenuHomeBinding).descView.text = scenesGuide.config.title
                (binding as CleanupItemMenuHomeBinding).titleView.text = scenesGuide.config.description
                scenesGuide.config.description?.run {

                }
            }
        }
    }
}
