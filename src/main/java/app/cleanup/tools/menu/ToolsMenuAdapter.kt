/*
 * Shows tool entries as rows in a RecyclerView menu. onCreateViewHolder inflates each row and
 * wraps it in a ToolViewHolder. That holder sets up a debounced click that passes the clicked
 * view, position and item to clickListener. bindData loads the item's icon, then chooses the row
 * title and background colour from item.type. For type 511 the icon also depends on
 * FlashlightController.torchOn, which is read only while binding, so the row shows a torch change
 * only after it is bound again.
 */
package app.cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.permission.request.debounceClickAction
import app.AppResources
import app.LayoutIds
import app.ui.binding.MenuItemBinding
import app.tools.model.ToolItem
import app.flashlight.FlashlightController
import app.crypto.xor.ByteStringDecoder
import lib.ui.widget.image.loadImage
import app.crypto.text.TextDecoder

/**
 * Adapter over ToolItem rows; list storage and click listener handling come from
 * BaseBindingAdapter.
 */
class ToolsMenuAdapter : BaseBindingAdapter<ToolItem>() {
    /**
     * Inner class, so it can reach the adapter's clickListener and item list directly.
     */
    inner class ToolViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            // The position is read as layoutPosition when the click happens, not captured at bind
            // time, so the reported item follows list changes. Each entry in adapter.items must be
            // a ToolItem, or the cast throws.
            itemView.debounceClickAction { view ->
                clickListener?.onItemClick(view, layoutPosition, this@ToolsMenuAdapter.adapter.items[layoutPosition] as ToolItem)
            }
        }

        /**
         * Takes Any and casts to ToolItem, so binding any other type throws ClassCastException.
         */
        override fun bindData(item: Any) {
            item as ToolItem
            (mBinding as MenuItemBinding).ivIcon.loadImage(item.iconRes)
            // Every branch sets the title and a background colour. Each colour string goes through
            // Color.parseColor, which throws IllegalArgumentException on text it cannot parse, so
            // a bad value fails the whole bind.
            when (item.type) {
                // Types 101 to 104 keep the item's own title and differ only in background colour.
                101 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = item.title
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 151)))
                }
                102 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = item.title
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 88)))
                }
                103 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = item.title
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 3)))
                }
                104 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = item.title
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 183)))
                }
                // From here on, each type replaces item.title with a fixed decoded string, so the
                // title passed in is ignored for these rows.
                111 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 227)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 156)))
                }
                211 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 18)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 208)))
                }
                311 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 45)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 180)))
                }
                411 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 38)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 115)))
                }
                // The icon already loaded at the top of bindData is loaded again here or replaced,
                // depending on the torch state read at this moment.
                511 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 64)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 150)))
                    // Show the closed flashlight icon while the torch is off
                    if (FlashlightController.torchOn) {
                        (mBinding as MenuItemBinding).ivIcon.loadImage(item.iconRes)
                    } else {
                        (mBinding as MenuItemBinding).ivIcon.loadImage(AppResources.cleanup_icon_tools_flashlight_close)
                    }
                }
                611 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 139)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 244)))
                }
                711 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 182)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 99)))
                }
                // Any type not listed above falls through to the else branch, which sets a default
                // title and colour instead of leaving the recycled row's old values.
                811 -> {
                    (mBinding as MenuItemBinding).tvTitle.text = TextDecoder.decode(byteArrayOf(), 3)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 190)))
                }
                else -> {
                    (mBinding as MenuItemBinding).tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 82)
                    (mBinding as MenuItemBinding).viewBackground.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 91)))
                }
            }
        }
    }

    /**
     * Passing parent with attachToRoot false gives the row layout params from the RecyclerView
     * without adding it, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ToolViewHolder(inflater.inflate(LayoutIds.cleanupx_tools_item_menu, parent, false))
    }
}
