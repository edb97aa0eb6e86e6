package O000O00O.o00Oo.oo00OO0.oO0o0O00.oOo00OoO

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.pair.NavEntry

/**
 * The news-list adapter under its scrambled name: one row a [NavEntry] (its title), and an empty row for each
 * other item (the ad rows that the view models put between the news). [tag] is the list's tab, [onEntryClick]
 * what a tap on a news row does (both set by `AdapterSetup`).
 */
class o00Oo() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, items: List<Any>?, flags: Int) : this() {
        if (items != null) rows.addAll(items)
    }

    @JvmField
    val rows: MutableList<Any> = ArrayList()

    var tag: String? = null

    var onEntryClick: ((View, NavEntry) -> Unit)? = null

    /** The rows under the name the channel list reads them by. */
    @JvmField
    val items: MutableList<Any> = rows

    fun replaceData(items: List<Any>) = replaceItems(items)

    fun setData(items: List<Any>) = appendItems(items)

    fun replaceItems(items: List<Any>) {
        rows.clear()
        rows.addAll(items)
        notifyDataSetChanged()
    }

    fun appendItems(items: List<Any>) {
        val start = rows.size
        rows.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is NavEntry) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == 0) {
            val pad = (16 * parent.resources.displayMetrics.density).toInt()
            view.setPadding(pad, pad, pad, pad)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = rows[position] as? NavEntry ?: return
        (holder.itemView as TextView).text = entry.title
        holder.itemView.setOnClickListener { v -> onEntryClick?.invoke(v, entry) }
    }
}
