/*
 * Shows the installed apps from an activity-scoped AppManagerModel in a list and keeps that list
 * in sync with the model's state. The installedApps observer builds the adapter and stores it in
 * the model's adapters slot 3. The flags observer re-sorts the shared installedPackages set. A
 * package broadcast receiver, registered in onStart and unregistered in onDestroy, removes
 * matching entries from that same set and redraws the list. installedPackages is shared by the
 * observers, the receiver and the adapter, so each change to it is followed by a call to
 * adapter.refreshApps.
 */
package app.cleanup.ui.listener

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.CleanupIds
import app.cleanup.IdRes
import core.feature.cleanup.appmanager.data.model.AppManagerModel
import app.model2.FileItem
import app.ui.click.AppManagerAdapter
import app.analytics.EventTracker
import app.crypto.xor.StringDecoder
import base.broadcast.receiver.BaseReceiver
import app.crypto.text.TextDecoder
import java.util.function.Predicate

class AppInstallTimeFragment : Fragment() {

    private lateinit var adapter: AppManagerAdapter
    private lateinit var appManagerModel: AppManagerModel
    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty and is replaced by the model's set on each installedApps emission, so the
     * sorting and removal below act on the model's own set object.
     */
    private var installedPackages: MutableSet<FileItem> = mutableSetOf()
    private lateinit var receiver: PackageChangeReceiver

    companion object {

        // Reports to the tracker, then shows the given set in the adapter
        fun AppInstallTimeFragment.submitList(result: MutableSet<FileItem>) {
            // The screen is logged before the adapter is refreshed, and the check listener is then
            // replaced with a no-op one.
            EventTracker.logScreen(StringDecoder.decode(byteArrayOf(), 82))
            adapter.refreshApps(result)
            adapter.setCheckListener(NoOpItemSelectListener())
        }

        // Re-sorts the installed packages for the given action and refreshes the adapter
        private fun AppInstallTimeFragment.refreshOnAction(action: String) {
            // packages is the same object as installedPackages, so sortedWith first makes a
            // separate sorted copy; only then is it safe to clear the set and refill it from that
            // copy.
            val packages = installedPackages
            if (packages.isNotEmpty()) {
                when (action) {
                    // An action that matches neither decoded string falls through to else, and the
                    // set and adapter stay unchanged.
                    TextDecoder.decode(byteArrayOf(), 44) -> {
                        val sortedPackages = packages.sortedWith(ItemIdComparator<FileItem>()) as MutableList<FileItem>
                        installedPackages.clear()
                        installedPackages.addAll(sortedPackages)
                        adapter.refreshApps(installedPackages)
                    }
                    TextDecoder.decode(byteArrayOf(), 123) -> {
                        val sortedPackages = packages.sortedWith(ItemRankComparator()) as MutableList<FileItem>
                        installedPackages.clear()
                        installedPackages.addAll(sortedPackages)
                        adapter.refreshApps(installedPackages)
                    }
                    else -> Unit
                }
            }
        }

        // Re-sorts the given set in place for the given action
        fun AppInstallTimeFragment.filterByAction(result: MutableSet<FileItem>, action: String) {
            // Unlike refreshOnAction, this rewrites only the given set and does not refresh the
            // adapter; the caller must show the result, for example through submitList.
            if (result.isNotEmpty()) {
                when (action) {
                    StringDecoder.decode(byteArrayOf(), 56) -> {
                        val sortedResult = result.sortedWith(FrequencyAscComparator()) as MutableList<FileItem>
                        result.clear()
                        result.addAll(sortedResult)
                    }
                    TextDecoder.decode(byteArrayOf(), 196) -> {
                        val sortedResult = result.sortedWith(FrequencyDescComparator()) as MutableList<FileItem>
                        result.clear()
                        result.addAll(sortedResult)
                    }
                    else -> Unit
                }
            }
        }

        // Property extension for view model
        val AppInstallTimeFragment.viewModel: AppManagerModel
            get() = appManagerModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appManagerModel = ViewModelProvider(requireActivity()).get(AppManagerModel::class.java)
        appManagerModel.installedApps.observe(viewLifecycleOwner, object : Observer<Set<FileItem?>?> {
            override fun onChanged(result: Set<FileItem?>?) {
                // The set is read from the model again rather than taken from the callback
                // argument, and the !! throws if the value is null.
                installedPackages = viewModel.installedApps.value!!
                recyclerView = view?.findViewById(IdRes.rv_appList)
                // A new adapter is built on every emission, so the slot 3 entry and the
                // RecyclerView always point to the adapter for the latest set.
                adapter = AppManagerAdapter(installedPackages, requireActivity(), true)
                // This page's adapter is registered under index 3
                viewModel.adapters[3] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter
                adapter.setCheckListener(NoOpPositionListener())
            }
        })


        appManagerModel.flags.observe(viewLifecycleOwner, object : Observer<Map<Int?, Boolean?>?> {
            override fun onChanged(result: Map<Int?, Boolean?>?) {
                // Flags 5 and 6 are checked on their own, so when both are true the set is sorted
                // twice and the second sort decides the final order.
                if (viewModel.flags.value?.get(5) == true)
                refreshOnAction(StringDecoder.decode(byteArrayOf(), 153))
                if (viewModel.flags.value?.get(6) == true)
                refreshOnAction(TextDecoder.decode(byteArrayOf(), 108))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the fragment throw at creation if the host activity does not contain these
        // views.
        activity?.findViewById<EditText>(IdRes.search)!!
        activity?.findViewById<TextView>(IdRes.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(CleanupIds.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }



    override fun onResume() {
        super.onResume()

        appManagerModel.searchText.observe(requireActivity(), SearchTextObserver(this))

    }

    override fun onStart() {
        super.onStart()
        // The guard keeps a stop/start cycle from registering a second receiver; the single
        // registration is released in onDestroy.
        if (this::receiver.isInitialized) return
        receiver = PackageChangeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 205))
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 30))
        intentFilter.addDataScheme(TextDecoder.decode(byteArrayOf(), 10))
        requireContext().registerReceiver(receiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PackageChangeReceiver : BaseReceiver() {

        override fun onReceive(context: Context, intent_: Intent?) {
            super.onReceive(context, intent_)

            if (intent_ != null) {
                when (intent_.action) {
                    StringDecoder.decode(byteArrayOf(), 218) -> {
                        // Removal changes the set that the adapter was built from; refreshApps and
                        // the notify on slot 3 then redraw the list.
                        installedPackages.removeIf(PackageNameFilter(intent_.dataString))
                        adapter.refreshApps(installedPackages)

                        viewModel.adapters[3]?.notifyDataSetChanged()

                    }
                }
            }
        }
    }


    // Matches the item whose prefixed title equals the given data string
    class PackageNameFilter(private val pkgName: String?) : Predicate<FileItem> {
        override fun test(t: FileItem): Boolean {
            // The decoded prefix is joined to the title and compared with the whole data string; a
            // null pkgName never matches, because the joined string is never null.
            return TextDecoder.decode(byteArrayOf(), 202) + t.title == pkgName
        }
    }
}
