package o00o00O0.O000O00O.oOo00Oo

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * MultiType's item binder under the name the change-background list imports (any item, a plain view holder), with
 * the binder's older `getPosition`: the holder's position in the adapter.
 */
abstract class oOOoooOo : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition
}
