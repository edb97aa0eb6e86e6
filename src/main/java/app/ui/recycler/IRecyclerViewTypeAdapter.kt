package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The binder of one row type of a multi-type list, taking any item and a plain view holder. */
abstract class IRecyclerViewTypeAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
