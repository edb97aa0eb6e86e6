/*
 * Shows a list of media items in a RecyclerView through one lazily built MultiTypeAdapter,
 * optionally with age-group headers. initData reads the selected ids and the header flag from the
 * arguments that newInstance packs. It then attaches observers to the activity-scoped view model
 * and to the shared SelectionManager. applySort turns the current items into a sorted or filtered
 * list, groups it by age, and rebuilds displayItems before handing that list to the adapter. The
 * sort button either clears the selection or selects every item, depending on selectionMode.
 */
package app.clean.document

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseBindingFragment
import app.clean.cleanup.R
import app.clean.cleanup.databinding.MediaSimpleAdBinding
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.DocumentCleanupAdapter
import app.model3.ItemGroup
import app.selection.SelectionManager
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.func.MediaItem
import app.storage.prefs.FileUtils
import app.crypto.xor.ByteStringDecoder
import com.drakeet.multitype.MultiTypeAdapter

class DocumentSortFragment : BaseBindingFragment<MediaSimpleAdBinding, CleanSelectionViewModel>() {
    /**
     * Replaced in initData by the id list from the arguments.
     */
    var selectedIds = ArrayList<Int>()

    override fun getLayoutId() = R.layout.cleanup_fragment_document_sort_clean

    /**
     * A new provider is built on each access, but ViewModelProvider scoped to the activity returns
     * the same instance, so state is shared with other fragments of that activity.
     */
    override val viewModel: CleanSelectionViewModel get() =
        ViewModelProvider(requireActivity(), CleanSelectionViewModel.Factory())
            .get(CleanSelectionViewModel::class.java)

    override fun initData() {
        // A missing id list aborts initialization with an exception instead of leaving an empty
        // list.
        selectedIds = arguments?.getIntegerArrayList(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 51))
            ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 218))
        // The fallback to true applies only when arguments is null; if only the key is missing,
        // getBoolean returns false.
        showHeaders = arguments?.getBoolean(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 148)) ?: true
        mModel.countLiveData.observe(this, SelectionObserver(this))
        mModel.itemsLiveData.observe(this, ListVisibilityObserver(this))
        SelectionManager.instance.liveSelection.observe(this, SelectedCountObserver(this))
        // Runs after the observers are attached, so the list observer receives the view model's
        // current item.
        mModel.itemsLiveData.setValue(mModel.currentItem)
    }

    override fun initView() {
        requireActivity().also {
            val layoutManager = LinearLayoutManager(it)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.adapter = getAdapter()
        }
        mBinding.sortButton.setOnClickListener {
            // Pressing the button in selection mode clears the selection; otherwise every current
            // item is passed to setItems.
            if (selectionMode) {
                SelectionManager.instance.clearSelection()
            } else {
                SelectionManager.instance.setItems(items!!, false)
            }
        }
    }

    fun getAdapter(): MultiTypeAdapter {
        // The adapter and its type registrations are created on the first call and reused after
        // that.
        return adapterLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded once at class load; the results are not used.
            ByteStringDecoder.decode(byteArrayOf(), 138)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 65)
        }

        fun newInstance(
            imageIds: ArrayList<Int>,
            showHeaders: Boolean
        ): DocumentSortFragment {
            val args = Bundle().apply {
                // These entries are what initData reads back as the id list and the header flag.
                putIntegerArrayList(ByteStringDecoder.decode(byteArrayOf(), 33), imageIds)
                putBoolean(ByteStringDecoder.decode(byteArrayOf(), 195), showHeaders)
            }
            return DocumentSortFragment().apply {
                arguments = args
            }
        }

        // 0 keeps the list as it is, 1..8 sort it, 16..512 filter it by file type.
        fun applySort(fragment: DocumentSortFragment, sortValue: Int) {
            val selectedItems = when (sortValue) {
                0 -> {
                    fragment.items
                }

                1 -> {
                    // Each sort or filter returns a new list and leaves items unchanged.
                    fragment.items?.sortedWith(ItemComparator<MediaItem>())
                }

                2 -> {
                    fragment.items?.sortedWith(SizeComparator<MediaItem>())
                }

                4 -> {
                    fragment.items?.sortedWith(ItemDescComparator<MediaItem>())
                }

                8 -> {
                    fragment.items?.sortedWith(ItemIdComparator<MediaItem>())
                }

                16 -> {
                    fragment.items?.filter { FileUtils.isImageFile(it.album) }
                }

                32 -> {
                    fragment.items?.filter { FileUtils.isDocumentFile(it.album) }
                }

                64 -> {
                    fragment.items?.filter { FileUtils.isVideoFile(it.album) }
                }

                128 -> {
                    fragment.items?.filter { FileUtils.isTextFile(it.album) }
                }

                256 -> {
                    fragment.items?.filter { FileUtils.isAudioFile(it.album) }
                }

                512 -> {
                    // Keeps only the items that none of the FileUtils type checks match.
                    fragment.items?.filter { !FileUtils.isImageFile(it.album) && !FileUtils.isDocumentFile(it.album) && !FileUtils.isVideoFile(it.album) && !FileUtils.isTextFile(it.album) && !FileUtils.isVideoFile(it.album) && !FileUtils.isAudioFile(it.album) }
                }

                else -> null
            }

            // An unknown sort value or a null items list leaves displayItems empty, so the list is
            // cleared on screen.
            fragment.displayItems.clear()
            selectedItems?.let { items ->
                val grouped = items.groupBy { item ->
                    val timeDiff = System.currentTimeMillis() - item.startTime
                    when {
                        timeDiff < 7 * 24 * 60 * 60 * 1000L -> 1 // Last 7 days
                        timeDiff < 30 * 24 * 60 * 60 * 1000L -> 2 // Last 30 days
                        timeDiff < 365 * 24 * 60 * 60 * 1000L -> 3 // Last year
                        else -> 4 // Older
                    }
                }

                // groupBy keeps keys in order of first appearance, so groups follow the sorted
                // list, not the order 1 to 4.
                for ((key, value) in grouped) {
                    if (fragment.showHeaders) {
                        // The header holds the group key and a copy of that group's items, and the
                        // items themselves follow it.
                        fragment.displayItems.add(ItemGroup(true, key, value.toMutableList()))
                    }
                    fragment.displayItems.addAll(value)
                }
            }
            fragment.getAdapter().items = fragment.displayItems
            // The adapter gets the same displayItems list back, so the whole view is redrawn.
            fragment.getAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Source list for applySort; it is only read there, never changed.
     */
    var items: List<MediaItem>? = null
    var selectionMode: Boolean = false
    var showHeaders: Boolean = true
    /**
     * Mixed list of ItemGroup headers and MediaItem rows that backs the adapter.
     */
    val displayItems = ArrayList<Any>()

    private val adapterLazy = lazy {
        val adapter = MultiTypeAdapter().apply {
            // Registers binders for both element types that applySort places in displayItems.
            register(ItemGroup::class.java, CategoryAdapter(ListUpdateLambda(this@DocumentSortFragment)))
            register(
                MediaItem::class.java, DocumentCleanupAdapter(
                    OpenFileHandler(
                        this@DocumentSortFragment))
            )
        }
        adapter
    }
}
