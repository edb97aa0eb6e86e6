package app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A MultiType item binder for list items of any type, with the holder's position in its adapter. */
abstract class BaseSceneAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
