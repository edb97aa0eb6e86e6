/*
 * Handles a click by copying the RecycledActivity's selected items into a new list and posting a
 * sticky event. It then shows a CleanupConfirmDialog that gets that same list both as its items
 * and inside a ListDeleter.
 */
package app.gallery.ui

import android.view.View
import app.crypto.xor.StringDecoder
import app.store.LiveEventHelper
import app.cleanup.dialog.click.CleanupConfirmDialog
import app.recycled.RecycledActivity

class ShowPickerClickListener(private val picker: RecycledActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val deleteItems = picker.selectedItems
        LiveEventHelper.instance.postStickyEvent(StringDecoder.decode(byteArrayOf(), 196))
        val list = ArrayList(deleteItems)

        CleanupConfirmDialog().apply {
            setItems(list, StringDecoder.decode(byteArrayOf(), 176))
            setListener(ListDeleter(list))
            show(picker.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 151))
        }
    }
}
