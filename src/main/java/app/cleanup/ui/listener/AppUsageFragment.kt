/*
 * Lists the selected apps of an activity-scoped AppManagerModel in a RecyclerView and reorders
 * them when the model's checked states change. Each selectedItems emission builds a new adapter
 * over the model's set and stores it at key 1 of the model's adapters, while checkedStates entries
 * 1 and 2 choose a key for sortItems. While the fragment is resumed, resultEvent values reach that
 * adapter through showApps.
 */
package app.cleanup.ui.listener

import O000O00O.o0oO0Ooo.oOo00Oo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.xor.StringDecoder
import app.main.module.cleanup.R
import app.model2.FileItem
import app.ui.click.AppManagerAdapter
import core.feature.cleanup.appmanager.data.model.AppManagerModel
import app.analytics.EventTracker

class AppUsageFragment : Fragment() {

    /**
     * Created only inside the selectedItems observer, so sortItems or showApps running before the
     * first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AppManagerAdapter
    lateinit var viewModel: AppManagerModel
    private var recyclerView: RecyclerView? = null
    /**
     * Insertion-ordered, so clearing it and re-adding sorted elements makes iteration follow the
     * sort; it is replaced by the model's own set on each emission.
     */
    private var items: MutableSet<FileItem> = LinkedHashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is required to provide these views.
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // Scoped to the activity, so this fragment shares one model instance with everything else
        // that uses that activity.
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectedItems.observe(viewLifecycleOwner, Observer { it ->
            items = viewModel.selectedItems.value!!
            val view = view
            recyclerView = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(items, requireActivity(), false)
            viewModel.adapters[1] = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setCheckListener(object : AppManagerAdapter.OnItemCheckListener {
                override fun onItemChecked(index: Int) {}
            })
        })
        viewModel.checkedStates.observe(viewLifecycleOwner, Observer {
            // Both flags can be true at once; then both sorts run in turn and the set ends up in
            // the order of the second.
            if (viewModel.checkedStates.value?.get(1) == true) {
                sortItems(StringDecoder.decode(byteArrayOf(), 24))
            }
            if (viewModel.checkedStates.value?.get(2) == true) {
                sortItems(oOo00Oo.o0OoOO(byteArrayOf(), 126))
            }
        })
    }

    // Re-orders the shown items according to the given sort key.
    private fun sortItems(order: String) {
        // An empty set is left alone and the adapter is not notified.
        if (items.isNotEmpty()) {
            when (order) {
                StringDecoder.decode(byteArrayOf(), 218) -> {
                    var sortedList: MutableList<FileItem> = ArrayList()
                    sortedList = items.sortedWith(ItemPriorityComparator<FileItem>()) as MutableList<FileItem>
                    // Refilling the set instead of replacing it keeps items pointing at the
                    // model's set, so the new order is seen there too.
                    items.clear()
                    items.addAll(sortedList)
                    adapter.notifyDataSetChanged()
                }
                oOo00Oo.o0OoOO(byteArrayOf(), 188) -> {
                    var sortedList: MutableList<FileItem> = ArrayList()
                    sortedList = items.sortedWith(DescendingItemComparator()) as MutableList<FileItem>
                    items.clear()
                    items.addAll(sortedList)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_use_frequency, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resultEvent.observe(requireActivity(), object : Observer<Set<FileItem>> {
            override fun onChanged(value: Set<FileItem>) {
                showApps(value)
            }
        })
    }

    fun showApps(apps: Set<FileItem>) {
        EventTracker.logScreen(StringDecoder.decode(byteArrayOf(), 82))
        // Passes a fresh mutable copy, so the adapter never receives the observed set itself.
        adapter.refreshApps(apps.toMutableSet())
        adapter.setCheckListener(NoopSelectionListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
