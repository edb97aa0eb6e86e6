/*
 * Loads the device's non-system apps on a background thread, publishes them through an
 * activity-scoped view model and shows them in a list with count and total-size labels. After the
 * load completes, the filtered set is assigned to the view model's appList. The appList observer
 * then rebuilds the adapter and labels and sets tab state 3, and the tabState observer re-sorts.
 * Search text from the view model filters the shown list by title. A package broadcast receiver,
 * registered in onStart and released in onDestroy, either reloads the list or removes a single
 * entry. onCreate must find the activity's views before the later callbacks write to them.
 */
package app.cleanup.main.manager.ui.size

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.base.context.AppContext
import app.cleanup.main.R
import app.analytics.EventTracker
import app.model2.AppListUtils
import app.model2.FileItem
import app.ui.click.AppManagerAdapter
import app.cleanup.ui.listener.loading.LoadingDialog
import app.cleanup.ui.listener.AscendingItemComparator
import app.cleanup.ui.listener.ItemNameComparator
import app.cleanup.ui.listener.ItemOrderDescComparator
import app.cleanup.ui.listener.NameSortComparator
import app.cleanup.ui.listener.NoOpScrollListener
import app.cleanup.ui.listener.NoOpTabIndexListener
import core.feature.cleanup.appmanager.data.model.AppManagerModel
import app.anim.log.AnimLog
import app.lifecycle2.ProcessNameProvider
import app.crypto.xor.ByteStringDecoder
import base.broadcast.receiver.BaseReceiver as PackageChangeReceiver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.crypto.xor.StringDecoder
import java.util.ArrayList

class AdLoader : Fragment() {
    private lateinit var searchEdit: EditText
    private lateinit var softNumberText: TextView
    private lateinit var occupyText: TextView

    private lateinit var viewModel: AppManagerModel
    private lateinit var appAdapter: AppManagerAdapter

    /**
     * Nullable because it is looked up from the fragment's view inside the appList observer, and
     * that lookup can return null.
     */
    private var appListView: RecyclerView? = null
    /**
     * Set right after the first load is started in onActivityCreated, so onResume does not start a
     * second load.
     */
    private var dataLoaded = false
    /**
     * Backing set for the list. The appList observer replaces it, and loading, sorting and package
     * removal change it in place.
     */
    private var selectedApps: MutableSet<FileItem> = mutableSetOf()


    /**
     * Checked with isInitialized in onStart so that only one receiver is ever registered.
     */
    private lateinit var receiver: AppSizeReceiver


    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * The companion helpers take the fragment as an argument so they can reach its private
         * members.
         */
        fun getViewModel(fragment: AdLoader) = fragment.viewModel
        /**
         * Gives the adapter the passed set and replaces its check listener.
         */
        fun bindAdapter(fragment: AdLoader, set: MutableSet<FileItem>) {
            EventTracker.logScreen(ByteStringDecoder.decode(byteArrayOf(), 82))
            fragment.appAdapter.refreshApps(set)
            fragment.appAdapter.setCheckListener(NoOpTabIndexListener())
        }

        /**
         * Sorts by copying into a sorted list, clearing the set and re-adding the items. The new
         * order is kept only if the set preserves insertion order, as the LinkedHashSet from
         * mutableSetOf does. An empty set returns at once, and an unmatched sortType leaves the
         * set as it was.
         */
        fun sortAppSet(
            fragment: AdLoader, appSet: MutableSet<FileItem>, sortType: String
        ) {
            if (appSet.isEmpty()) return
            when (sortType) {
                StringDecoder.decode(byteArrayOf(), 200) -> {
                    var sorted: MutableList<FileItem> = ArrayList()
                    sorted = appSet.sortedWith(AscendingItemComparator()) as MutableList<FileItem>
                    appSet.clear()
                    appSet.addAll(sorted)
                }

                StringDecoder.decode(byteArrayOf(), 41) -> {
                    var sorted: MutableList<FileItem> = ArrayList()
                    sorted = appSet.sortedWith(ItemOrderDescComparator<FileItem>()) as MutableList<FileItem>
                    appSet.clear()
                    appSet.addAll(sorted)
                }
            }
        }


        /**
         * Same clear-and-refill sort applied to the fragment's own selectedApps, followed by
         * pushing the set to the adapter. Either of the two decoded keys picks the comparator.
         */
        private fun sortAppList(fragment: AdLoader, sortType: String) {
            if (fragment.selectedApps.isEmpty()) return
            when (sortType) {
                ByteStringDecoder.decode(byteArrayOf(), 100) -> {
                    var sorted: MutableList<FileItem> = ArrayList()
                    sorted = fragment.selectedApps.sortedWith(NameSortComparator()) as MutableList<FileItem>
                    fragment.selectedApps.clear()
                    fragment.selectedApps.addAll(sorted)
                    fragment.appAdapter.refreshApps(fragment.selectedApps)
                }

                ByteStringDecoder.decode(byteArrayOf(), 105) -> {
                    var sorted: MutableList<FileItem> = ArrayList()
                    sorted = fragment.selectedApps.sortedWith(ItemNameComparator<FileItem>()) as MutableList<FileItem>
                    fragment.selectedApps.clear()
                    fragment.selectedApps.addAll(sorted)
                    fragment.appAdapter.refreshApps(fragment.selectedApps)
                }
            }
        }

        private fun getAppAdapter(fragment: AdLoader) = fragment.appAdapter
    }

    class BooleanObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val asBoolean = value as Boolean?
        }
    }

    /**
     * Used as the onError handler of the subscription in loadAppList.
     */
    class ErrorConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
            val error = t as Throwable
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the view model to the activity lets other pages share appList, tabState,
        // adapterMap and the search events.
        viewModel = ViewModelProvider(requireActivity())[AppManagerModel::class.java]

        // Each emission rebuilds the adapter from scratch. The !! throws if appList holds null.
        viewModel.appList.observe(viewLifecycleOwner, Observer {
            val appAll = getViewModel(this@AdLoader).appList.value
            selectedApps = appAll!!
            val view = view
            appListView = view?.findViewById(R.id.rv_appList)
            appAdapter = AppManagerAdapter(selectedApps, requireActivity(), true)
            softNumberText.text = selectedApps.size.toString()
            occupyText.text =
                Formatter.formatShortFileSize(AppContext.getAppContext(), appAdapter.totalSize.toLong())
            // Storing the adapter under key 2 is what lets AppSizeReceiver find it and notify it.
            viewModel.adapterMap[2] = appAdapter
            appListView?.layoutManager = LinearLayoutManager(requireContext())
            appListView?.adapter = appAdapter
            appAdapter.notifyDataSetChanged()
            appAdapter.setCheckListener(NoOpScrollListener())
            // Only a non-empty list resets tab state and marks index 3. Updating tabState fires
            // the tabState observer, which sorts with the first order.
            if (selectedApps.isNotEmpty()) {
                getViewModel(this@AdLoader).tabState.value?.clear()
                getViewModel(this@AdLoader).updateTabState(3, true)
            }
        })
        // Indexes 3 and 4 each select a sort order. If both are true, both sorts run and the one
        // for index 4 is applied last.
        viewModel.tabState.observe(viewLifecycleOwner, Observer {
            if (getViewModel(this@AdLoader).tabState.value?.get(3) == true) {
                sortAppList(
                    fragment = this@AdLoader,
                    sortType = StringDecoder.decode(byteArrayOf(), 173)
                )
            }
            if (getViewModel(this@AdLoader).tabState.value?.get(4) == true) {
                sortAppList(
                    fragment = this@AdLoader,
                    sortType = StringDecoder.decode(byteArrayOf(), 46)
                )
            }
        })
        viewModel.clearSearch.observe(viewLifecycleOwner, BooleanObserver())
        // The load is asynchronous, so dataLoaded becomes true as soon as the load starts, not
        // when it finishes.
        loadAppList()
        dataLoaded = true
    }

    /**
     * The views are looked up in the hosting activity, not in this fragment's layout. Each !!
     * throws if the activity is null or lacks the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchEdit = activity?.findViewById<EditText>(R.id.search)!!
        val unInstallSizeText: TextView =
            activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        softNumberText =
            activity?.findViewById<TextView>(R.id.soft_number)!!
        occupyText =
            activity?.findViewById<TextView>(R.id.occupy)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.cleanup_item_app_manager_page_app_size,
            viewGroup,
            false
        )
    }


    /**
     * This relies on onStart having run; otherwise reading the lateinit receiver throws.
     */
    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to the activity's lifecycle, not the fragment's view lifecycle.
        viewModel.searchChangeEvent.observe(requireActivity(), object : Observer<String?> {
            override fun onChanged(t: String?) {
                val newText = t.orEmpty()
                // An empty query restores the full set, recomputes the total size, refreshes both
                // labels and sets clearSearch to true.
                if (newText.isEmpty()) {
                    appAdapter.refreshApps(selectedApps)
                    appAdapter.updateTotalSize()
                    occupyText.text =
                        Formatter.formatShortFileSize(AppContext.getAppContext(), appAdapter.totalSize.toLong())
                    softNumberText.text = selectedApps.size.toString()
                    appListView?.adapter = appAdapter
                    viewModel.clearSearch.value = true
                } else {
                    // This is a case-insensitive substring match on the title, so "cam" matches
                    // "Camera". Only the count label changes in this branch; the size label keeps
                    // its last value.
                    val filtered = selectedApps.filter {
                        it.title.contains(
                            newText,
                            ignoreCase = true
                        )
                    }
                    appAdapter.refreshApps(filtered.toMutableSet())
                    appListView?.adapter = appAdapter
                    softNumberText.text = filtered.size.toString()
                    // A query with no matches falls back to the full list, exactly like an empty
                    // query.
                    if (filtered.isEmpty()) {
                        appAdapter.refreshApps(selectedApps)
                        appAdapter.updateTotalSize()
                        occupyText.text =
                            Formatter.formatShortFileSize(AppContext.getAppContext(), appAdapter.totalSize.toLong())
                        softNumberText.text = selectedApps.size.toString()
                        appListView?.adapter = appAdapter
                        viewModel.clearSearch.value = true
                    }
                }
            }
        })

        if (!dataLoaded) {
            loadAppList()
        }
        // A true clearSearch empties the search box when the fragment resumes.
        if (viewModel.clearSearch.value == true) {
            searchEdit.setText("")
        }
    }


    /**
     * The filter combines two actions with one data scheme, so only broadcasts whose data uses
     * that scheme arrive.
     */
    override fun onStart() {
        super.onStart()
        // The receiver is registered once and released in onDestroy.
        if (::receiver.isInitialized) return
        receiver = AppSizeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 240))
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 87))
        intentFilter.addDataScheme(ByteStringDecoder.decode(byteArrayOf(), 22))
        requireContext().registerReceiver(receiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The dialog is created on first use and reused by every later load.
     */
    private var loadingDialog: LoadingDialog? = null

    @SuppressLint("CheckResult")
    private fun loadAppList() {
        AnimLog.logWarn(
            ByteStringDecoder.decode(byteArrayOf(), 234),
            ByteStringDecoder.decode(byteArrayOf(), 66)
        )
        // Because of subscribeOn(Schedulers.io()), this block runs on an I/O thread. It loads the
        // installed apps and reads pinnedIds, reloading once if that map is empty. It emits one
        // list holding the entries whose isSystem is false.
        Observable.create<List<FileItem>> { emitter ->
            AppListUtils.loadInstalledApps(requireContext())
            val context = requireContext()
            val pinnedIds = AppListUtils.pinnedIds
            if (pinnedIds.isEmpty()) {
                AppListUtils.loadInstalledApps(context)
            }
            val appList = ArrayList<FileItem>()
            appList.addAll(pinnedIds.filterNot { it.value.isSystem }.values)
            emitter.onNext(appList)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).doOnSubscribe {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext())
            }
            loadingDialog?.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.loadingImage.clearAnimation()
                it.loadingImage.startAnimation(it.loadingAnimation)
                it.show()
            }
        }.doFinally {
            // The dismiss is posted to the UI thread. If the fragment has no activity by then, the
            // dialog is not dismissed.
            activity?.runOnUiThread { loadingDialog?.dismiss() }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // On the main thread, the emitted list replaces the contents of selectedApps.
                selectedApps.clear()
                selectedApps.addAll(it)
            }, ErrorConsumer(), {
                // On completion, the set is published without the entry titled with this app's own
                // package name and without zero-length entries. For example, A (length 0), B
                // (length 10) and the app itself publish only B. This triggers the appList
                // observer.
                getViewModel(this).appList.value =
                    selectedApps.filter { it.title != ProcessNameProvider.packageName && it.fileLength != 0L }
                        .toMutableSet()
            })
    }

    /**
     * It is an inner class so it can read and change the fragment's list, adapter and labels.
     */
    inner class AppSizeReceiver : PackageChangeReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // The first action reloads the whole list.
            if (intent?.action == StringDecoder.decode(byteArrayOf(), 70)) {
                val data = intent?.dataString
                loadAppList()
            }
            // The second action compares the broadcast's data string with a decoded prefix plus
            // each title. The first match is unchecked in checkedMap and the total size is
            // recomputed, then removeIf drops every matching entry.
            if (intent?.action == ByteStringDecoder.decode(byteArrayOf(), 212)) {
                val data = intent?.dataString
                for (item in selectedApps) {
                    if (ByteStringDecoder.decode(byteArrayOf(), 210) + item.title == data) {
                        getViewModel(this@AdLoader).checkedMap[item.title] = false
                        getAppAdapter(this@AdLoader).updateTotalSize()
                        break
                    }
                }
                selectedApps.removeIf {
                    ByteStringDecoder.decode(
                        byteArrayOf(), 171
                    ) + it.title == data
                }


                // After a removal, both this fragment's adapter and the one stored at key 2 are
                // refreshed, and the count and size labels are updated.
                getAppAdapter(this@AdLoader).refreshApps(selectedApps)
                (getViewModel(this@AdLoader).adapterMap[2] as AppManagerAdapter?)?.notifyDataSetChanged()
                softNumberText.text = selectedApps.size.toString()
                occupyText.text =
                    Formatter.formatShortFileSize(
                        AppContext.getAppContext(),
                        getAppAdapter(this@AdLoader).totalSize.toLong()
                    )
            }
        }
    }


}
