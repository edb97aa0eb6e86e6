/*
 * Builds a two-level checklist of media items for cleanup and hands the checked items on. initData
 * reads a MediaSection list from the DataHolder singleton and flattens its items. It groups them
 * by trackNumber into CacheRecord parents, and splits each parent by title into StateSnapshot
 * children. The view model's groups hold this tree. Its LiveData fill the adapter and label the
 * action button. The button reads the same groups, so it only finds items after initData has
 * filled them.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.store.RouterRegistry as DataHolder
import app.util.text.FileUtils as PathResolver
import app.R.layout as LayoutIds
import app.ui.binding.ButtonListBinding
import app.scene.list.JunkDetailAdapter
import app.scene.list.JunkDetailAdapter2 as JunkDetailAdapterType2
import junkdetail.ui.GroupCheckClickListener
import app.ui.base.ItemClickListener
import junkdetail.ui.JunkDetailViewModel
import junkdetail.ui.JunkDetailViewModelFactory
import app.media.config.CacheRecord
import app.media.config.StateSnapshot
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.func.MediaItem
import app.func.MediaSection
import com.ktx.ext.view.setOnClick
import app.util.WindowUtils as RuntimeBridge
import app.util.text.codec.StringCodec
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.crypto.xor.StringDecoder
import java.util.ArrayList

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseBindingFragment() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 184)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cleanup_fragment_junk_detail
    }


    /**
     * Created on first access and chooses a row binder by item class: CacheRecord rows go to
     * JunkDetailAdapter with an ItemClickListener, and StateSnapshot rows go to
     * JunkDetailAdapterType2 with a GroupCheckClickListener.
     */
    val adapter by lazy { ItemAdapter().apply {
        register(CacheRecord::class.java, JunkDetailAdapter().apply {
            clickListener = ItemClickListener(this@JunkDetailFragment)
        })

        registerItem(StateSnapshot::class, JunkDetailAdapterType2().apply {
            clickListener = GroupCheckClickListener(this@JunkDetailFragment)
        })
    } }

    override fun getViewModel(): BaseViewModel {
        // ViewModelProvider keyed on this fragment returns the same JunkDetailViewModel for as
        // long as the fragment's store lives, and JunkDetailViewModelFactory creates it only on
        // first request.
        return ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)
    }

    override fun initData() {
        activity?.title = StringCodec.decode(byteArrayOf(), 6)

        // 初始化数据单例
        if (DataHolder.instance == null) {
            DataHolder.instance = DataHolder(null)
        }
        DataHolder.instance!!
        val key = StringDecoder.decode(byteArrayOf(), 96)
        if (DataHolder.instance == null) {
            DataHolder.instance = DataHolder(null)
        }
        val dataHolder = DataHolder.instance!!
        // The safe cast yields null when the key is absent or holds something other than a
        // MutableList, and the early return below handles that case.
        val sectionList = dataHolder.get(key) as? MutableList<MediaSection>

        val mModel = mModel as JunkDetailViewModel
        // Groups are cleared before the early return, so a run with no data leaves no stale
        // groups, although refresh is then never called.
        mModel.groups.clear()

        if (sectionList.isNullOrEmpty()) {
            return
        }
        // 收集所有分组下的媒体条目
        val childList = ArrayList<MediaItem>()
        for (section in sectionList) {
            section.items?.let {
                childList.addAll(it)
            }
        }
        // 按类型分组
        val map = linkedMapOf<Int?, MutableList<MediaItem>>()
            childList.forEach {
                map.getOrPut(it.trackNumber) { mutableListOf() }.add(it)
            }


        map.forEach { (trackNumber, childList) ->
            val parentTitle = when (trackNumber!!) {
                1 -> StringDecoder.decode(byteArrayOf(), 213)
                2 -> StringCodec.decode(byteArrayOf(), 159)
                3 -> StringDecoder.decode(byteArrayOf(), 9)
                4 -> StringDecoder.decode(byteArrayOf(), 201)
                else -> StringCodec.decode(byteArrayOf(), 73)
            }
            // The parent's size is the sum over every item of this track, including items whose
            // child is skipped below.
            val parentTimeStamp = mModel.sumSizes(childList)
            val parent = CacheRecord(parentTitle, parentTimeStamp, false, true)

            //计算子节点
            val itemChildList = mutableListOf<StateSnapshot>()
            // This inner map shadows the outer one and splits this track's items by title, again
            // in first-seen order.
            val map = linkedMapOf<String?, MutableList<MediaItem>>()
                childList.forEach {
                    map.getOrPut(it.title) { mutableListOf() }.add(it)
                }
                map.forEach { (childTitle, childList) ->
                    // 只取第一个标题相同的分组
                    val section = sectionList.firstOrNull { childTitle == it.title } ?: return@forEach
                    val sectionItems = ArrayList<MediaItem>()
                    sectionItems.addAll(section.items!!)
                    val newMediaGroupItem = MediaSection(
                        section.type,
                        parent = section.parent,
                        title = section.title,
                        icon = section.icon,
                        timestamp = section.timestamp,
                        sortOrder = section.sortOrder,
                        items = sectionItems
                    ).also {
                        // The new section keeps only this track's items with this title, and its
                        // size is recomputed from them. Items titled "A" from two sections
                        // therefore land in one child.
                        it.items = childList
                        it.timestamp = mModel.sumSizes(childList)
                    }
                    itemChildList.add(StateSnapshot(true, newMediaGroupItem, parent))
                }

            parent.children = itemChildList
            mModel.groups.add(parent)
        }

        // Called once, after every parent and child has been added to groups.
        mModel.refresh()
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as JunkDetailViewModel).itemsLiveData.observe(viewLifecycleOwner) { list ->
            (mBinding as ButtonListBinding).itemList.run {
                // The adapter is attached only when this call returns null; the list contents are
                // still replaced on every emission.
                if (RuntimeBridge.callMethod(byteArrayOf(), 28, this) == null) {
                    adapter = this@JunkDetailFragment.adapter
                }
            }
            // notifyDataSetChanged rebinds every row, with no diffing.
            adapter.refresh(list as List<*>)
            adapter.notifyDataSetChanged()
        }
        (mModel as JunkDetailViewModel).totalSizeLiveData.observe(viewLifecycleOwner) { totalSize ->
            (mBinding as ButtonListBinding).actionButton.text = StringCodec.decode(byteArrayOf(), 16) + PathResolver.formatSize(totalSize as Long)
        }
    }

    override fun initView() {
        (mBinding as ButtonListBinding).itemList.apply {
            // A LinearLayoutManager with no other arguments lays the rows out vertically.
            layoutManager = LinearLayoutManager(this@JunkDetailFragment.context)
        }
        (mBinding as ButtonListBinding).actionButton.setOnClick {
            val mModel = mModel as JunkDetailViewModel
            val requireContext = requireContext()
            // 收集选中分组下的媒体条目
            val mediaList = ArrayList<MediaItem>()
            val checkedSections = ArrayList<MediaSection>()
            for (group in mModel.groups) {
                group.children?.let { children ->
                    for (child in children) {
                        // Only enabled children count; their whole sections' items are gathered in
                        // a second pass.
                        if (child.enabled) {
                            checkedSections.add(child.config)
                        }
                    }
                }
            }
            for (section in checkedSections) {
                section.items?.let {
                    mediaList.addAll(it)
                }
            }
            // The list is stored and the scene started only when something was selected, but
            // deletedLiveData is set to true in every case.
            if (mediaList.isNotEmpty()) {
                if (DataHolder.instance == null) {
                    DataHolder.instance = DataHolder(null)
                }
                val dataHolder = DataHolder.instance!!
                dataHolder.put(StringCodec.decode(byteArrayOf(), 131), mediaList)
                ScenesManager.getInstance().startScene(requireContext, 10)
            }
            mModel.deletedLiveData.value = true
        }

    }
}
