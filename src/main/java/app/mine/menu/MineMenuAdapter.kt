/*
 * Binds menu rows for a RecyclerView. The adapter inflates one layout per row and wraps it in
 * MenuHolder, which fills the row from a MenuItemData through data binding. The item's type
 * chooses between a static drawable and a Lottie animation. Both views sit in the same layout, and
 * the holder switches which one is visible. Clicks are debounced and passed to the base adapter's
 * clickListener with the view, the row position and the item. A second holder binds
 * PlaceholderItem rows through a different binding class and a listener cast to the app.ui.base
 * item-click type.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuBinding
import app.mine.menu.databinding.MineItemMenuApkBinding
import app.mine.menu.model.MenuItemData
import app.mine.menu.model.PlaceholderItem
import app.permission.request.debounceClickAction
import app.ui.base2.BaseBindingAdapter

class MineMenuAdapter : BaseBindingAdapter<MenuItemData>() {

    /**
     * No view type is passed in here, so every row gets mine_item_menu and a MenuHolder whatever
     * the item's type.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu, parent, false)
        return MenuHolder(view)
    }

    inner class MenuHolder(view: View) : BindingViewHolder(view) {

        init {
            itemView.debounceClickAction {
                // layoutPosition is read when the click fires, not at bind time, so the item
                // looked up matches the row as it is laid out now.
                val position = layoutPosition
                // With no clickListener set, the safe call drops the click. The cast assumes every
                // item in this adapter is a MenuItemData.
                clickListener?.onItemClick(it, position, adapter.items[position] as MenuItemData)
            }
        }

        override fun bindData(data: Any) {
            val item = data as MenuItemData
            (binding as MineItemMenuBinding).bindMenuItem(item)

            // Types 0 and 2 play animations whose asset path and image folder are returned by
            // calls. Types 1, 3, 4 and 5 use fixed drawables.
            when (item.type) {
                0 -> showLottieAnimation(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 250),o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 101))
                1 -> showIcon(R.drawable.mine_icon_lottery_card)
                2 -> showLottieAnimation(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121),O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 142))
                3 -> showIcon(R.drawable.mine_icon_phrase)
                4 -> showIcon(R.drawable.mine_icon_setting)
                5 -> showIcon(R.drawable.mine_icon_about)
            }
        }

        /**
         * Holders are reused, so both views are set on every bind. A row that showed a static icon
         * before must have it hidden here.
         */
        fun showLottieAnimation(path: String,imageAssetsFolder:String) {
            (binding as MineItemMenuBinding).apply {
                staticIcon.visibility = View.GONE
                lottieView.visibility = View.VISIBLE
                // The image folder is set before setAnimation so that images the animation refers
                // to are looked up in that folder when it loads.
                lottieView.imageAssetsFolder = imageAssetsFolder
                lottieView.setAnimation(path)
            }
        }

        fun showIcon(resId: Int) {
            (binding as MineItemMenuBinding).apply {
                lottieView.visibility = View.GONE
                staticIcon.visibility = View.VISIBLE
                staticIcon.setImageResource(resId)
            }
        }

    }

    // The holder of the placeholder (apk) items, from the adapter's other half.
    inner class MineMenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.debounceClickAction { v ->
                (clickListener as app.ui.base.BaseRecyclerAdapter.ItemClickListener<Any>?)?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as PlaceholderItem)
            }
        }
        
        override fun bindData(data: Any) {
            val item = data as PlaceholderItem
            (binding as MineItemMenuApkBinding).setItem(item)
            // Only type 0 swaps the default icon for the wealth drawable. Other types leave these
            // views as the layout and data binding left them.
            if (item.type == 0) {
                val resId = R.drawable.mine_icon_god_of_wealth
                (binding as MineItemMenuApkBinding).ivDefaultIcon.visibility = View.GONE
                (binding as MineItemMenuApkBinding).ivIcon.visibility = View.VISIBLE
                (binding as MineItemMenuApkBinding).ivIcon.setImageResource(resId)
            }
        }
    }

}
