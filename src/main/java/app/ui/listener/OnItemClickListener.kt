/*
 * Callback for a click on a whole adapter item, with its position.
 */
package app.ui.listener

import android.view.View
import app.adapter.ItemAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: ItemAdapter, view: View, position: Int)
}
