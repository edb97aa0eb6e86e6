/*
 * Callback for a long click on a whole adapter item; returns a Boolean.
 */
package app.ui.listener

import android.view.View
import app.adapter.ItemAdapter

fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: ItemAdapter, view: View, position: Int): Boolean
}
