/*
 * Wraps the given item view and adds no behaviour of its own.
 */
package app.feed.ad2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object
}
