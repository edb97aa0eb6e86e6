/*
 * Drives a wallpaper screen whose tab and page views switch with network state and whose loading
 * indicators follow the view model's UI state. The view model is taken from the host activity, so
 * any other fragment that asks the same activity for it gets the same instance. Observers of the
 * current wallpaper and the tag list are attached once per view in onCreateView, while the
 * UI-state observer and the network check run on every resume. A retry button starts a new load on
 * the IO dispatcher, and updateTab restyles tab labels as tabs are selected or unselected.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import ui.base.page.BaseFragment
import ui.base.BaseViewModel
import ui.base.ErrorState
import ui.base.HideLoading
import ui.base.ShowLoading
import app.logging.LogUtil as LogUtils
import com.mc.cpyr.core.app.BaseApplication
import com.mc.cpyr.core.network.isNetworkAvailable
import app.permission.request.debounceClickAction
import app.base.util.Logger
import com.mc.cpyr.module_wallpaper.R
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentMainBinding
import app.wallpaper.detail.image.TabTypeObserver
import app.wallpaper.detail.image.WallpaperPagesObserver
import app.wallpaper.detail.image.WallpaperTabFragment as WallpaperTab
import app.wallpaper.model.WallpaperLoadCoroutine
import app.wallpaper.model.WallpaperViewModel

import kotlinx.coroutines.Dispatchers

/**
 * 壁纸页面
 */
@Route(path = "/wallpaper/main")
class WallpaperFragment : BaseFragment<WallpaperFragmentMainBinding>() {
    // Shared with the host activity
    val viewModel by lazy {
        // Scoped to requireActivity(), so the first access must come after the fragment is
        // attached.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperViewModel::class.java)
    }

    /**
     * Emptied whenever onResume finds the network unavailable.
     */
    val tabList: MutableList<WallpaperTab> by lazy { ArrayList<WallpaperTab>() }

    override fun initLayout() {
        Logger.d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 191))

        (
            binding.errorRoot.retryButton
        ).debounceClickAction {
            // The load block receives the view model and null and runs on Dispatchers.IO rather
            // than the main thread.
            viewModel.launch(
                Dispatchers.IO,
                block = WallpaperLoadCoroutine(viewModel, null)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view first, so viewLifecycleOwner can be used by the
        // observers registered below.
        val view = super.onCreateView(inflater,
            container, savedInstanceState)
        LogUtils.instance().d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 177))
        val tabTypeObserver = TabTypeObserver<Any>(this)

        // Bound to the view lifecycle, so these observers stop when the view is destroyed even
        // though the fragment may remain.
        viewModel.currentWallpaper.observe(
            viewLifecycleOwner, tabTypeObserver
        )

        val tabSelectListener = WallpaperPagesObserver<Any>(this)

        viewModel.wallpaperTags.observe(viewLifecycleOwner, tabSelectListener)

        return view
    }

    override fun onResume() {
        super.onResume()

        // 监听UI状态
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is HideLoading -> {
                    // ShowLoading makes the progress bar and empty text visible, while HideLoading
                    // and ErrorState both hide them through hideLoading.
                    LogUtils.instance().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 75))
                    hideLoading()
                }
                is ShowLoading -> {
                    LogUtils.instance().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 225))
                    binding.progressBar.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.VISIBLE
                }
                is ErrorState -> {
                    LogUtils.instance().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 230))
                    hideLoading()
                }
            }
        }

        // When online, the scrollable tab strip and pager are shown and the plain TabLayout is
        // hidden; otherwise the three visibilities are reversed and loading is hidden.
        if (isAdded && requireContext().isNetworkAvailable()) {
            binding.tabLayout.visibility = View.GONE
            binding.tabScroll.visibility = View.VISIBLE
            binding.pagerContainer.visibility = View.VISIBLE
        }else {
            hideLoading()
            binding.tabLayout.visibility = View.VISIBLE
            binding.tabScroll.visibility = View.GONE
            binding.pagerContainer.visibility = View.GONE
            tabList.clear()
            // Uses the application context from the base application component, not the fragment's
            // own context.
            Toast.makeText(
                BaseApplication.baseAppComponent.context(),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 153),
                Toast.LENGTH_SHORT
            ).show()
        }
        LogUtils.instance().d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 254))
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperFragmentMainBinding {
        // attachToParent is false, so the container only supplies layout parameters.
        return WallpaperFragmentMainBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * 在Fragment中更新TabLayout选中状态
     * @param tab TabLayout
     * @param selected 是否选中
     */
    fun updateTab(tab: TabLayout.Tab?, selected: Boolean) {
        // 1. 如果tab.customView为空，则添加自定义视图
        if (tab?.customView == null && tab != null) {
            // The custom view is inflated only once per tab, and later calls reuse the existing
            // label.
            tab.setCustomView(R.layout.magic_camera_tab_select)
        }
        // 2. 获取customView
        val customView = tab?.customView?.findViewById<TextView>(R.id.tab_custom_text_select)
        // Both branches set the label to the tab's position, so position 2 shows "2" at 20dp; only
        // the weight and colour resource differ. A null tab leaves customView null, and nothing
        // changes.
        if(selected) {
            customView?.apply {
                text = tab!!.position.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                setTextColor(this@WallpaperFragment.context?.resources?.getColor(R.color.tab_text_color_select2)!!)
                typeface = android.graphics.Typeface.DEFAULT_BOLD
            }
        } else {
            customView?.apply {
                text = tab!!.position.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = android.graphics.Typeface.DEFAULT
                setTextColor(this@WallpaperFragment.context?.resources?.getColor(R.color.tab_text_color)!!)
            }
        }
    }

    override fun onMessage(message: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // 隐藏进度条
    fun hideLoading() {
        // Shared by the HideLoading, ErrorState and offline paths.
        binding.progressBar.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
    }

}
