/*
 * Callback for a long click on a child view of an adapter item; returns a Boolean.
 */
package app.ui.listener

import android.view.View
import app.adapter.ItemAdapter

fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: ItemAdapter, view: View, position: Int): Boolean

}
