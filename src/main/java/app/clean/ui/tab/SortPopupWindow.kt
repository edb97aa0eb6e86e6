/*
 * Builds a fixed-width dropdown listing TabItem sort options. A tap on a row goes from
 * SortViewHolder through the adapter's clickListener to ItemClickListener. That listener updates
 * selectedSortKey and the selected flags, runs the item's callback, refreshes the list and
 * dismisses, and rebinding highlights only the chosen row. Touches outside the window go to
 * TouchDismissListener.
 */
package app.clean.ui.tab

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.context.AppContext
import app.clean.R
import app.clean.databinding.SortItemBinding
import app.model3.TabItem
import app.crypto.ResourceCalls
import app.base.di.AppComponentHolder
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base2.BaseBindingAdapter
import androidx.core.content.res.ResourcesCompat

class SortPopupWindow(val context: Context) : PopupWindow(context)  {
    /**
     * Row source for the list; ItemClickListener reads its items and refreshes it after each pick.
     */
    val adapter: MultiTypeAdapter
    var recyclerView: RecyclerView? = null
    /**
     * Label of the last picked row, written by ItemClickListener and compared with every item's
     * label to set the selected flags.
     */
    var selectedSortKey = ""

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = contentView.findViewById(R.id.recycle_view)
        adapter = MultiTypeAdapter()
        // Each TabItem row is drawn by SortAdapter, whose clicks lead back to this popup through
        // ItemClickListener.
        adapter.register(TabItem::class.java, SortAdapter().apply {
            clickListener = ItemClickListener(this@SortPopupWindow)
        })
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        setContentView(contentView)
        // 136dp converted to pixels
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.33, 180.88 + 0.5
        // becomes 181, not 180.
        width = (ResourceCalls.getDisplayMetrics(byteArrayOf(), 115, resources).density * 136f + 0.5f).toInt()
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // Outside touches arrive here as ACTION_OUTSIDE and close the window through
        // TouchDismissListener.
        setTouchInterceptor(TouchDismissListener(this))
    }

    class SortAdapter : BaseBindingAdapter<TabItem>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(R.layout.cleanup_sort_item, parent, false)
            return SortViewHolder(itemView)
        }

        inner class SortViewHolder(itemView: View) : BindingViewHolder(itemView) {
            init {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The row's TabItem is looked up by its current layoutPosition in the
                        // adapter's items.
                        clickListener?.onItemClick(view, layoutPosition, this@SortAdapter.adapter.items[layoutPosition] as TabItem)
                    }
                })
            }

            override fun bindData(any: Any) {
                val tabItem = any as TabItem
                val sortItemBinding = binding as SortItemBinding
                sortItemBinding.sortName.text = tabItem.label
                // A selected row gets the highlight color and the check icon; otherwise the icon
                // is INVISIBLE rather than GONE, so it keeps its layout space.
                if(tabItem.selected) {
                    sortItemBinding.sortName.setTextColor(ResourcesCompat.getColor(AppContext.getResources(), R.color.cleanup_junk_health, null))
                    sortItemBinding.selectedIcon.visibility = View.VISIBLE
                } else {
                    sortItemBinding.sortName.setTextColor(ResourcesCompat.getColor(AppContext.getResources(), R.color.cleanup_subtitle, null))
                    sortItemBinding.selectedIcon.visibility = View.INVISIBLE
                }
            }
        }
    }
}
