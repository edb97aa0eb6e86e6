/*
 * Shows media items in a three-column grid, optionally split into age groups with full-width
 * header rows. initData reads the arguments built by newInstance and attaches LiveData observers
 * to the selection manager and to the activity-scoped CleanSelectionViewModel. regroup sorts
 * items, buckets them by age, flattens headers and items into displayItems and hands that list to
 * the MultiTypeAdapter. The action button either clears the selection or selects every item,
 * depending on isEditMode.
 */
package app.clean.document

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.func.MediaItem
import app.gallery.media.model.Item
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.MediaCleanupAdapter
import app.model3.ItemGroup
import app.selection.SelectionManager
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel
import app.cleanup.resources.CleanupLayoutIds
import app.cleanup.resources.databinding.CyleLorBinding
import com.drakeet.multitype.MultiTypeAdapter

class CyleLorFragment : BaseBindingFragment() {
    /**
     * Built on first access. ItemGroup entries are drawn by CategoryAdapter, which receives this
     * fragment, and MediaItem entries by MediaCleanupAdapter.
     */
    val adapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val folderProvider = CategoryAdapter(ListUpdateAction(this))
        adapter.register(ItemGroup::class.java, folderProvider)
        adapter.register(
            MediaItem::class.java,
            MediaCleanupAdapter(ResultLogLambda)
        )
        adapter
    }
    /**
     * Source list that regroup sorts. It stays null until assigned, and regroup then shows
     * nothing.
     */
    var items: List<MediaItem>? = null
    var isEditMode = false

    /**
     * Flattened list shown by the adapter, mixing ItemGroup headers and MediaItem entries.
     */
    var displayItems = ArrayList<Any>()
    var mediaIds = ArrayList<Int>()
    var showHeaders = true
    var selectedItems = ArrayList<Item>()
    var mediaType = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 26)

    override fun getLayoutId(): Int
        = CleanupLayoutIds.cleanup_fragment_media_clean

    /**
     * Scoped to the activity, so other fragments that request CleanSelectionViewModel from the
     * same activity share this instance.
     */
    override fun getViewModel(): BaseViewModel
        = ViewModelProvider(
            requireActivity(),
            CleanSelectionViewModel.Factory()
        ).get(CleanSelectionViewModel::class.java)

    override fun initData() {
        mediaIds =
            arguments?.getIntegerArrayList(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 139)) as ArrayList<Int>
        showHeaders = arguments?.getBoolean(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 122)
        ) ?: true
        mediaType = arguments?.getString(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 72),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 77)
        ) ?: O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 198)

        // This observer is tied to the fragment's lifecycle, while the two ViewModel observers
        // below are tied to the activity's.
        SelectionManager.getInstance().liveSelection.observe(this, SelectAllObserver(this))

        (mModel as CleanSelectionViewModel).countLiveData.observe(
            requireActivity(),
            SelectionObserver2(this)
        )
        (mModel as CleanSelectionViewModel).itemsLiveData.observe(
            requireActivity(),
            ModelChangeObserver(this)
        )
        (mModel as CleanSelectionViewModel).itemsLiveData.value =
            (mModel as CleanSelectionViewModel).currentItem

        // Only two media types set the empty-state text; any other value leaves the layout's text
        // unchanged.
        when (mediaType) {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192) -> {
                (mBinding as CyleLorBinding).emptyText.text =
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 220)
            }

            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 117) -> {
                (mBinding as CyleLorBinding).emptyText.text =
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 12)
            }
        }
    }

    override fun initView() {
        (mBinding as CyleLorBinding).recyclerView.layoutManager =
            GridLayoutManager(context, 3).apply {
                // Headers take all 3 spans, so each group starts on a new row, and media items
                // take one cell each.
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.items[position] is ItemGroup) 3 else 1
                    }
                })
            }
        (mBinding as CyleLorBinding).actionButton.setOnClickListener {
            // In edit mode the button clears the selection. Otherwise it hands the whole list to
            // SelectionManager, so items must be non-null before the first click.
            if (isEditMode) {
                SelectionManager.getInstance().clearSelection()
            } else {
                SelectionManager.getInstance().setItems(items!!, false)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getMModel(): CleanSelectionViewModel = super.getMModel() as CleanSelectionViewModel

    override fun getMBinding(): CyleLorBinding = super.getMBinding() as CyleLorBinding


    // Sorts the items by the chosen order, then buckets them by age (week, month, year, older).
    fun regroup(groupType: Int) {
        // The values 1, 2, 4 and 8 pick a comparator. Any other groupType keeps the current order
        // and only regroups.
        when (groupType) {
            1 -> {
                items = items?.sortedWith(MediaComparator())
            }

            2 -> {
                items = items?.sortedWith(ReverseFileComparator())
            }

            4 -> {
                items = items?.sortedWith(ItemDateComparator())
            }

            8 -> {
                items = items?.sortedWith(ItemIdComparator<MediaItem>())
            }
        }
        val itemsGroup = items
        // The adapter is attached on the first regroup only, and later calls reuse it.
        if ((mBinding as CyleLorBinding).recyclerView.adapter == null) {
            (mBinding as CyleLorBinding).recyclerView.adapter = adapter

        }
        selectedItems.clear()
        // groupBy keeps keys in first-seen order, so the group order follows the sorted items, not
        // 1 to 4.
        val groupedItems: Map<Int, List<MediaItem>>? = itemsGroup?.groupBy { item ->
            val now = System.currentTimeMillis()
            val timeDiff = now - item.startTime

            when {
                // The day counts are multiplied as Int, with 365 days giving 31,536,000, and only
                // then widened by 1000L, so they cannot overflow. For example, an item 10 days old
                // gives 864,000,000 ms, which is not below 604,800,000 but is below 2,592,000,000,
                // so it lands in bucket 2.
                timeDiff < 7 * 24 * 60 * 60 * 1000L -> {
                    1
                }

                timeDiff < 30 * 24 * 60 * 60 * 1000L -> {
                    2
                }

                timeDiff < 365 * 24 * 60 * 60 * 1000L -> {
                    3
                }

                else -> {
                    4
                }
            }
        }

        displayItems.clear()
        if (groupedItems != null) {
            for (type in groupedItems.keys) {
                val group = groupedItems[type]
                if (showHeaders) {
                    // Each header goes before its group's items and holds its own mutable copy of
                    // that group.
                    displayItems.add(ItemGroup(true, type, group!!.toMutableList()))
                }
                displayItems.addAll(group!!)
            }
        }
        adapter.items = displayItems
        // Replaces the whole list, so every visible row rebinds.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Static helpers that let outside code reach the binding and trigger regroup without
         * holding typed references.
         */
        fun bindingOf(host: CyleLorFragment): CyleLorBinding = host.mBinding

        fun regroup(host: CyleLorFragment, groupType: Int) = host.regroup(groupType)

        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 205)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 32)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 30)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 137)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97)
        }

        /**
         * The mediaIds, showHeaders and mediaType values are stored in the arguments Bundle, which
         * initData reads back.
         */
        fun newInstance(
            mediaIds: ArrayList<Int>,
            showHeaders: Boolean,
            mediaType: String
        ): CyleLorFragment {
            val args = Bundle()
            args.putIntegerArrayList(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 250), mediaIds)
            args.putBoolean(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 65),
                showHeaders
            )
            args.putString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 138), mediaType)
            val fragment = CyleLorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
