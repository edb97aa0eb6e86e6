/*
 * Binds detail menu rows. Each row inflates mine_item_menu_detail, takes a MenuItemData through
 * data binding, and then has its container height set in pixels from a dp size. Type 1 rows are
 * taller and load an avatar with Glide from the item's subtitle, with rounded corners. All other
 * types get the shorter height and load no image.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuDetailBinding
import app.mine.menu.model.MenuItemData as MenuDetailItemData
import app.ui.base2.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.base.di.AppComponentHolder

class MineMenuDetailAdapter : BaseBindingAdapter<MenuDetailItemData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_detail, parent, false)
        return DetailHolder(view)
    }

    inner class DetailHolder(view: View): BindingViewHolder(view){

        override fun bindData(data: Any) {
            val item = data as MenuDetailItemData
            (binding as MineItemMenuDetailBinding).bindMenuItem(item)
            val container = (binding as MineItemMenuDetailBinding).container

            // The existing layout params object is changed in place, not replaced.
            val params = container.layoutParams

            if (item.type == 1) {
                // Converts 60dp to pixels, adding 0.5 so the cast rounds to the nearest pixel: at
                // density 3, 180.5 becomes 180.
                params.height = (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 60.0f + 0.5f).toInt()
                val photoView = (binding as MineItemMenuDetailBinding).iconView
                // The subtitle is the image source. The default avatar shows while loading and
                // again if loading fails. The corner radius is the same 60dp in pixels.
                Glide.with(photoView).load(item.subtitle).placeholder(R.drawable.mine_icon_avatar)
                    .error(R.drawable.mine_icon_avatar).apply(RequestOptions.bitmapTransform(
                        RoundedCorners((AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 60.0f + 0.5f).toInt())))
                    .into(photoView)
            } else {
                // 48dp at density 2 gives 96.5, which the cast cuts to 96 pixels.
                params.height = (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 48.0f + 0.5f).toInt()
            }

        }

    }

}
