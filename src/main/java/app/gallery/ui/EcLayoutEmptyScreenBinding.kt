/*
 * Keeps the recycled-items screen in step with the shared selection list. It copies each new list
 * into the fragment's selectedItems. It counts the fragment's items that are selected and whose
 * path equals the fragment's title, and writes that count into the header text. It then switches
 * the select-all checkbox drawable and the selected flag, and redraws the whole list.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.base.context.AppContext
import app.recycle.db.entity.RecycledItem
import app.util.view.support.ViewSupport
import codec.text.TextCipher

//同步已选列表，刷新已选数量和全选状态
class EcLayoutEmptyScreenBinding<T>(val fragment: RecycledFragment) : Observer<T> {
    override fun onChanged(list: T) {
        val list1 = list as List<RecycledItem>
        fragment.selectedItems.clear()
        fragment.selectedItems.addAll(list1)

        var count = 0
        for (item in fragment.allItems) {
            if (list1.contains(item) && item.path == fragment.title && item.path == fragment.title) {
                count++
            }
        }
        fragment.binding.selectedCountText.setText(
            ViewSupport.textBuilder(byteArrayOf(), 140, fragment.binding.selectedCountText)
                .append(TextCipher.decode(byteArrayOf(), 79)).append(count)
                .append('张').toString()
        )
        // The flag only changes when the count crosses full selection. For example, with 9 items:
        // selecting all of them checks the box, and removing one gives 8 ≠ 9, so it unchecks. An
        // empty list never checks the box.
        if (count == fragment.allItems.size && !fragment.selected && !fragment.allItems.isEmpty()) {
            fragment.binding.selectAllCheck.background =
                AppContext.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            fragment.selected = true
        } else if (count != fragment.allItems.size && fragment.selected) {
            fragment.binding.selectAllCheck.background =
                AppContext.getResources()
                    .getDrawable(
                        R.drawable.cleanupx_checkbox_white_unselectd,
                        null
                    )
            fragment.selected = false
        }
        fragment.adapter.notifyDataSetChanged()
    }


}
