/*
 * Callback for a click on a child view inside an adapter item.
 */
package app.ui.listener

import android.view.View
import app.adapter.ItemAdapter

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: ItemAdapter, view: View, position: Int)
}
