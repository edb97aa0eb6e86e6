package app.base.common.core.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a fixed list of items; subclasses make and bind the view holders. */
abstract class CleanAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, private val data: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size
}

/** A view holder over a data binding. */
abstract class CleanViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun onBind(item: T, position: Int)
}
