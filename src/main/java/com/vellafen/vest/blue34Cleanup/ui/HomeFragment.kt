/*
 * Builds the cleanup home screen: five RecyclerViews get their layout managers when the view is
 * set up, then each emission of the activity-scoped HomeViewModel's item list is split across
 * them. Each list has a lazily created type adapter whose binder reports clicks through a
 * HomeMenuClickListener that holds this fragment and that adapter. Primary items fill a horizontal
 * strip, and secondary items are cut into two overlapping slices. Tertiary items fill a
 * four-column grid, and the groups plus a total fill a vertical list. A HomeHeaderFragment is
 * added to the content container when observation starts.
 */
package com.vellafen.vest.blue34Cleanup.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.storage.prefs.FragmentHelper
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import core.common.cleanup.module.R
import app.scan.binding.HomeBaseBinding
import app.clean.home.header.HomeMenuClickListener as GroupClickListener
import app.clean.home.header.HomeMenuClickListener as HomeFooterAdapter
import app.clean.home.header.HomeHeaderFragment
import app.clean.home.header.HomeMenuClickListener
import core.common.cleanup.module.ui.HomeViewModel
import app.clean.home.header.HomeMenuClickListener as ItemClickListener
import app.clean.home.header.HomeMenuClickListener as SceneMenuAdapter
import core.common.cleanup.module.ui.ViewModelFactory
import app.cleanup.home.menu.adapter.CleanupHeaderAdapter
import app.cleanup.home.menu.adapter.CleanupHomeAdapter
import app.cleanup.home.menu.adapter.CleanupMenuAdapter
import app.cleanup.home.menu.adapter.MenuAdapter
import scenes.landing.guide.SceneGuide as ScenesConfig
import app.media.config.Setting
import app.media.config.ParcelRecord as SettingGroup
import app.scene.list.HomeFooterAdapter as ParcelRecord
import app.scene.list.SceneMenuAdapter as SettingGroupBinder
import app.scenes.tools.listener.ToolsViewModel
import app.scenes.tools.listener.ToolsViewModelFactory
import app.logging.LogUtil
import app.model2.ItemListHolder
import app.crypto.xor.StringDecoder
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.util.text.codec.StringCodec

@Route(path = "/v_cl/fragment/home")
open class HomeFragment : BaseBindingFragment<HomeBaseBinding, HomeViewModel>() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for ToolsViewModel
     * gets the same instance.
     */
    val scenesVm: ToolsViewModel by lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory())
                .get(ToolsViewModel::class.java)
    }

    /**
     * Binders are matched to items by class, and only Setting items are registered here; the click
     * listener is given both this fragment and this adapter.
     */
    val menuAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val itemBinder = MenuAdapter()
            itemBinder.clickListener = ItemClickListener(this@HomeFragment, this)
            register(Setting::class, itemBinder)
        }
    }

    val homeAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val itemBinder = CleanupHomeAdapter()
            itemBinder.clickListener = HomeFooterAdapter(this@HomeFragment, this)
            register(Setting::class.java, itemBinder)
        }
    }

    val recommendAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val itemBinder = CleanupHeaderAdapter()
            itemBinder.clickListener = SceneMenuAdapter(this@HomeFragment, this)
            register(Setting::class.java, itemBinder)
        }
    }

    val headerAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val itemBinder = CleanupMenuAdapter()
            itemBinder.clickListener = HomeMenuClickListener(this@HomeFragment, this)
            register(Setting::class.java, itemBinder)
        }
    }

    /**
     * This list holds two item types: SettingGroup rows, and Integer entries drawn by the binder
     * imported as ParcelRecord. The observer appends the total as the last entry.
     */
    val charaAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val itemBinder = SettingGroupBinder()
            itemBinder.clickListener = GroupClickListener(this@HomeFragment, this)
            register(SettingGroup::class, itemBinder)
            register(Integer::class, ParcelRecord())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home
    }

    /**
     * Each access goes through the activity's ViewModelProvider, which returns the same
     * activity-scoped instance after it is first created.
     */
    override val viewModel: HomeViewModel get() {
        return ViewModelProvider(requireActivity(), ViewModelFactory())
                .get(HomeViewModel::class.java)
    }

    override fun initData() {
        LogUtil.logPair(StringCodec.decode(byteArrayOf(), 255), StringCodec.decode(byteArrayOf(), 254) + this)
    }

    override fun initObserver() {
        super.initObserver()
        LogUtil.logPair(StringDecoder.decode(byteArrayOf(), 34), StringCodec.decode(byteArrayOf(), 54) + this)
        // Adds the header fragment before any list data arrives.
        showHeaderFragment { }
        mModel.itemListData.observe(viewLifecycleOwner, Observer<ItemListHolder> { holder ->
            // 主菜单
            mBinding.homeRecycler.apply {
                // The adapter is attached only on the first emission; later emissions keep it and
                // replace only its items.
                adapter ?: run {
                    adapter = menuAdapter
                }
            }
            val menuList = arrayListOf<Any>()
            menuList.addAll(holder.primaryItems ?: emptyList())
            menuAdapter.update(menuList)
            menuAdapter.notifyDataSetChanged()

            // 清理功能菜单
            mBinding.homeRecyclerPlus.apply {
                adapter ?: run {
                    adapter = homeAdapter
                }
            }
            val list = arrayListOf<Any>()
            list.addAll(holder.secondaryItems ?: emptyList())
            // Drops the last three secondary items, so eight items leave indices 0 to 4. With
            // three or fewer items the list ends up empty, because removeLastOrNull then just
            // returns null.
            repeat(3) {
                list.removeLastOrNull()
            }
            homeAdapter.update(list)
            homeAdapter.notifyDataSetChanged()

            // 推荐
            mBinding.recommendRecycler.apply {
                adapter ?: run {
                    adapter = recommendAdapter
                }
            }
            val recommendList = arrayListOf<Any>()
            recommendList.addAll(holder.secondaryItems ?: emptyList())
            // Drops the first three items instead, so eight secondary items leave indices 3 to 7.
            // With more than six items this slice shares entries with the one above, here indices
            // 3 and 4.
            repeat(3) {
                recommendList.removeFirstOrNull()
            }
            recommendAdapter.update(recommendList)
            recommendAdapter.notifyDataSetChanged()
            // 专项清理
            mBinding.headerRecycler.apply {
                adapter ?: run {
                    adapter = headerAdapter
                }
            }
            val headerList = arrayListOf<Any>()
            headerList.addAll(holder.tertiaryItems ?: emptyList())
            // An empty tertiary list hides both the grid and its title.
            if (headerList.size == 0) {
                mBinding.headerRecycler.visibility = View.GONE
                mBinding.titleTv.visibility = View.GONE
            }
            headerAdapter.update(headerList)
            headerAdapter.notifyDataSetChanged()

            mBinding.charaRecycler.apply {
                adapter ?: run {
                    adapter = charaAdapter
                }
            }
            val charaList = arrayListOf<Any>()
            charaList.addAll(holder.groups ?: emptyList())
            // The total goes after the groups, so it is always the last row and goes to whichever
            // registered binder matches its type.
            charaList.add(holder.total)
            charaAdapter.update(charaList)
            charaAdapter.notifyDataSetChanged()


            // Collects the ScenesManager configs for the types of the primary items and then the
            // secondary items, skipping any type for which getConfig returns null.
            val allList = arrayListOf<ScenesConfig>()
            holder.primaryItems?.forEach {
                val config = ScenesManager.getInstance().getConfig(it.type)
                config?.let {
                    allList.add(config)
                }
            }
            holder.secondaryItems?.forEach {
                val config = ScenesManager.getInstance().getConfig(it.type)
                config?.let {
                    allList.add(config)
                }
            }
        })
    }

    override fun initView() {
        LogUtil.logPair(StringCodec.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 23) + this)
        mBinding.homeRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        mBinding.homeRecyclerPlus.apply {
            // With six spans, each Setting item takes two, so three fit in a row, while any other
            // item spans the full width. For example, five Setting items fill one row of three and
            // a second row of two.
            val layoutManager = GridLayoutManager(context, 6)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads homeAdapter's current items on every layout pass, so the lookup
                    // follows each update from the observer; referencing homeAdapter here also
                    // creates it lazily.
                    return if (homeAdapter.getItems()[position] is Setting) 2 else 6
                }

            }
            this.layoutManager = layoutManager
        }
        mBinding.recommendRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        mBinding.headerRecycler.apply {
            // Four equal columns for the tertiary items.
            layoutManager = GridLayoutManager(context, 4)
        }
        mBinding.charaRecycler.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * 将头部 Fragment 添加到内容容器
     */
    open fun showHeaderFragment(callback: (scenes: Int) -> Unit) {
        LogUtil.logPair(StringCodec.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 128) + this)
        // Places a new HomeHeaderFragment in content_layout through the child fragment manager,
        // tying it to this fragment's lifecycle; each call creates another instance.
        FragmentHelper.addFragment(childFragmentManager, HomeHeaderFragment(), R.id.content_layout, "")
    }

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            StringCodec.decode(byteArrayOf(), 111)
        }
    }
}
