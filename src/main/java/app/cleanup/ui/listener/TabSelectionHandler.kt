/*
 * Reacts to TabLayout events for the host activity. Selecting a tab moves the ViewPager, clears
 * the visibility map and sets a drawer state for the first two tabs. Reselecting a tab opens a
 * popup chosen by the type of the pager's current fragment and then updates the tab view.
 */
package app.cleanup.ui.listener

import androidx.fragment.app.Fragment
import app.cleanup.R
import app.manager.AppManagerActivity
import app.cleanup.main.manager.ui.size.AdLoader as AppSizeFragment
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout 的标签监听器：
 * 选中标签时切换 ViewPager 页面并更新抽屉状态，
 * 并根据当前显示的 Fragment 显示对应的 PopupWindow 并设置标签视图。
 */
class TabSelectionHandler(
    private val host: AppManagerActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or position leaves everything untouched.
        tab?.position?.let { position ->
            host.viewPager?.setCurrentItem(position)
            host.viewModel.visibilityMap.value?.clear()
            // Positions beyond 1 only change the page and clear the map.
            when (position) {
                // 第0个标签
                0 -> {
                    host.viewModel.setDrawerState(3, true)
                }
                // 第1个标签
                1 -> {
                    host.viewModel.setDrawerState(5, true)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val currentFragment: Fragment? = host.pagerAdapter?.getCurrentFragment()

        // Any other fragment type, including null, makes a reselect do nothing.
        when (currentFragment) {
            is AppUsageFragment -> {
                // isShowing != true is also true when popupWindow is null, so this single test
                // matches the two-step null check in the other branches.
                if (host.popupWindow?.isShowing != true) {
                    host.showPopup(TextDecoder.decode(byteArrayOf(), 98))
                }
                host.setTabView(
                    R.drawable.app_manager_pop_down,
                    0
                )
            }

            is AppSizeFragment -> {
                if (host.popupWindow != null) {
                    if (!host.popupWindow!!.isShowing) {
                        host.showPopup(
                            TextDecoder.decode(
                                byteArrayOf(),
                                74
                            )
                        )
                    }
                } else {
                    host.showPopup(TextDecoder.decode(byteArrayOf(), 74))
                }
                host.setTabView(
                    R.drawable.app_manager_pop_down,
                    0
                )
            }

            is AppInstallTimeFragment -> {
                if (host.popupWindow != null) {
                    if (!host.popupWindow!!.isShowing) {
                        host.showPopup(
                            StringDecoder.decode(
                                byteArrayOf(),
                                239
                            )
                        )
                    }
                } else {
                    host.showPopup(StringDecoder.decode(byteArrayOf(), 239))
                }
                // Every branch sets the same drawable; only AppInstallTimeFragment passes 1
                // instead of 0.
                host.setTabView(
                    R.drawable.app_manager_pop_down,
                    1
                )
            }
        }
    }

    /**
     * Unselecting a tab needs no handling here.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
