package app.console.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The debug console's page: a list of rows, each a label and the value that its item works out. A subclass gives
 * its binding and list and the items ([buildState], [buildConsoleItems]); the values are worked out once the view
 * is there and shown as they come.
 */
abstract class BaseConsoleFragment : Fragment() {

    abstract val recyclerView: RecyclerView

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open suspend fun buildState(): ArrayList<ListItem> = ArrayList()

    open suspend fun buildConsoleItems(): ArrayList<ListItem> = ArrayList()

    fun addItem(list: ArrayList<ListItem>, item: ListItem) {
        list.add(item)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RowAdapter()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val items = buildState().apply { addAll(buildConsoleItems()) }
            adapter.rows = items.map { item -> item.resolve().let { value -> item.value to (value ?: item.fallback) } }
        }
    }

    /** A row of the console: [value] is its label. */
    abstract class ListItem(var value: CharSequence) {
        /** What a row shows when its value can't be worked out. */
        var fallback: CharSequence? = null

        abstract suspend fun resolve(): CharSequence?
    }

    /** A row whose value its [resolve] works out. */
    abstract class ItemBase(label: CharSequence) : ListItem(label)

    private class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Pair<CharSequence, CharSequence?>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second ?: ""
        }

        override fun getItemCount(): Int = rows.size
    }
}
