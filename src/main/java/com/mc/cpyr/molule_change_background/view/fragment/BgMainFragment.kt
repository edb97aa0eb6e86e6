/*
 * A background-category screen: a ViewPager2 of category pages filled by MainPagerAdapter, with a
 * TabLayout kept in sync by TabLayoutMediator. ChangeBgMainViewModel is scoped to the host
 * activity, so other fragments of that activity share it. onCreateView checks connectivity first
 * and loads backgrounds only when online. It then observes typeNames through FolderPagesObserver,
 * which updates the pages as categories arrive. onResume reloads only when the offline tip was
 * showing and the network has since returned.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator

import com.common.ext.view.debounceClickAction
import app.base.di.baseAppComponent
import com.lib.base.core.utils.network.NetworkUtils
import com.mc.cpyr.molule_change_background.base.BaseBindingFragment
import ui.base.BaseViewModel
import app.camera.cartoon.request.ChangeBgMainViewModel
import app.changebg.databinding.ChangeBgMainBinding
import app.changebg.view.adapter.BackgroundFragment
import app.changebg.view.adapter.FolderPagesObserver
import app.changebg.view.adapter.MainPagerAdapter
import app.changebg.view.adapter.TabClickAction
import app.changebg.view.adapter.TabConfigStrategy
import app.changebg.view.adapter.TabSelectionListener

@Route(path = "/change/background/bg")
class BgMainFragment() : BaseBindingFragment() {

    companion object {
        const val TAG = 0
    }

    /**
     * Because of NewInstanceFactory, ChangeBgMainViewModel needs a no-argument constructor.
     * Creating it lazily delays requireActivity() until first use, when the fragment is attached.
     */
    val mainViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }
    override fun initLayout() {
        val adapter = MainPagerAdapter(this, requireActivity())//pager适配器
        val binding = getBinding<ChangeBgMainBinding>()
        val viewPager = binding.viewPager
        // Two pages on each side of the current one stay alive, so swiping to a neighbouring
        // category does not rebuild it.
        viewPager.offscreenPageLimit = 2
        // The pager does not save or restore its own state, so after recreation it starts fresh
        // from the adapter.
        viewPager.isSaveEnabled = false
        viewPager.adapter = adapter //绑定数据
        val tabLayout = binding.tabLayout//获取tabLayout
        // The two true flags are autoRefresh and smoothScroll. Tabs are regenerated whenever the
        // adapter's data changes, and tapping a tab scrolls the pager smoothly.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            true,
            TabConfigStrategy(this)
        ).attach()
        val tabSelectionListener = TabSelectionListener()
        tabLayout.addOnTabSelectedListener(tabSelectionListener)
    }


    /**
     * 根据网络状态更新界面显示
     */
    fun updateNetworkTip(): Boolean {
        ///检测网络
        return if (NetworkUtils.isAvailable(requireContext())) {
            // The tab container doubles as the offline tip, so when the network is available it is
            // hidden and the caller is told to proceed.
            getBinding<ChangeBgMainBinding>().tabContainer.visibility = View.GONE
            true
        } else {
            //更新界面显示
            getBinding<ChangeBgMainBinding>().tabContainer.visibility = View.VISIBLE
            // When offline, the tip stays visible, a short toast appears, and the false result
            // stops callers from loading data.
            var toast = Toast.makeText(
                baseAppComponent.context(), O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13), Toast.LENGTH_SHORT)
            toast.show()
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = (O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 190))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        //检测网络
        if (updateNetworkTip()) {
            mainViewModel.loadBackgrounds()
        }

        getBinding<ChangeBgMainBinding>().lvgBack.let {
            // Taps on the back button are debounced, so rapid repeated taps do not run
            // TabClickAction several times.
            debounceClickAction(
                it.button,
                 TabClickAction(this))
        }

        //监听分类变化
        mainViewModel.typeNames.observe(viewLifecycleOwner, FolderPagesObserver(this))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Visibility has to be read before updateNetworkTip changes it. If the last check was
        // offline and the network is now up, wasOffline is true and the call returns true, so data
        // reloads. If the network was up both times, nothing reloads.
        val wasOffline = getBinding<ChangeBgMainBinding>().tabContainer.visibility == View.VISIBLE
        if (updateNetworkTip() && wasOffline) mainViewModel.loadBackgrounds()

    }

    /**
     * The base class receives the same activity-scoped view model.
     */
    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding =
        ChangeBgMainBinding.inflate(inflater, container, false)

    /**
     * 界面title
     */
    val titles: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * 分类列表
     */
    val items: MutableList<BackgroundFragment> by lazy {
        mutableListOf<BackgroundFragment>()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
