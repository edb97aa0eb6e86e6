/*
 * Fills list rows from weighted labels, showing the rank as an image resource and the label and
 * category as text via toString. Taps on the row's action view are routed to the adapter's
 * child-click listener.
 */
package app.notify.ui

import app.LayoutIds
import app.ViewIds
import app.model.WeightedLabel
import app.ui.binding.CleanViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AudioAdapter : BaseQuickAdapter<WeightedLabel, BaseDataBindingHolder<CleanViewHolder>>(
    LayoutIds.audio_adapter_item
) {
    init {
        addChildClickViewIds(ViewIds.audio_do)
    }

    override fun convert(holder: BaseDataBindingHolder<CleanViewHolder>, item: WeightedLabel) {
        val binding = holder.dataBinding
        binding?.run {
            rankIcon.setImageResource(item.rank)
            labelView.text = item.label.toString()
            categoryView.text = item.category.toString()
        }
    }
}
