/*
 * Item binder base holding only optional click and long-click callbacks; nothing here invokes
 * them.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> :
    ItemViewBinder<T, VH>() {

    var clickListener: ItemClickListener<T>? = null
    var longClickListener: ItemLongClickListener<T>? = null


    /**
     * Declared as a fun interface, so a lambda can be passed; the long-click one cannot.
     */
    fun interface ItemClickListener<in T> {
        fun onItemClick(view: View?, position: Int, item: T?)
    }

    interface ItemLongClickListener<T> {
        fun onItemLongClick(view: View?, position: Int, item: T?): Boolean
    }
}
