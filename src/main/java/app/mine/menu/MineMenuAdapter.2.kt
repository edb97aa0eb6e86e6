package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.menu.databinding.MineItemMenuApkBinding
import app.mine.menu.model.PlaceholderItem
import app.permission.request.debounceClickAction
import app.ui.base2.BaseBindingAdapter

/**
 * 菜单适配器
 */
class MineMenuAdapter : BaseBindingAdapter<PlaceholderItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder = MineMenuViewHolder(inflater.inflate(R.layout.mine_item_menu_apk, parent, false))
    inner class MineMenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.debounceClickAction { v ->
                clickListener?.onItemClick(v, layoutPosition, getAdapter().getItems()[layoutPosition] as PlaceholderItem)
            }
        }
        
        override fun bindData(item: PlaceholderItem) {
            (binding as MineItemMenuApkBinding).setItem(item)
            if (item.type == 0) {
                val resId = R.drawable.mine_icon_god_of_wealth
                (binding as MineItemMenuApkBinding).ivDefaultIcon.visibility = View.GONE
                (binding as MineItemMenuApkBinding).ivIcon.visibility = View.VISIBLE
                (binding as MineItemMenuApkBinding).ivIcon.setImageResource(resId)
            }
        }
    }
}
