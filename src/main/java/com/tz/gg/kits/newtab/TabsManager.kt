/*
 * Puts a TabsView's tab items into a ViewPager and a TabLayout, and pushes badge updates into each
 * tab's custom view. populateTabs creates any missing fragments for selectable items and drops
 * items that still have none. It hands the rest to a pager adapter that is created once, then
 * gives each tab in the layout a label and a custom view built from the adapter item at the same
 * index. As a lifecycle observer, the class registers a local broadcast receiver on ON_CREATE and
 * unregisters it on ON_DESTROY, so it gets badge broadcasts only while it is attached to a
 * lifecycle. selectTab and the receiver both look tabs up against the adapter's current items,
 * which populateTabs sets.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.anim.log.AnimLog
import app.tabs.ui.TabNavigator
import app.tabs.ui.TabsView
import app.kits.tab.badge.BadgeHelper
import app.kits.tab.badge.BadgeSink
import app.ui.tabs.base.BaseTabItem
import app.ui.tabs.pager.TabPagerAdapter
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import text.cipher.StringCipher

class TabsManager(
    private val activity: FragmentActivity,
    private val tabsView: TabsView
) : LifecycleObserver {

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 131)
        }

    }

    /**
     * The adapter is created on first use, so the activity's fragment manager is not read until
     * getAdapter is first called; every later call returns the same instance.
     */
    private val adapterLazy = lazy { TabPagerAdapter(activity.supportFragmentManager) }

    fun getAdapter(): TabPagerAdapter = adapterLazy.value

    /**
     * The value goes into the same findTabByType slot where the receiver passes a tab type; if no
     * tab matches, nothing is selected.
     */
    fun selectTab(position: Int) {
        TabNavigator.findTabByType(
            tabsView.tabLayout, getAdapter().items,
            position
        )?.select()
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // tab.position is used directly as an index into the adapter's items, which relies on tab
        // order matching the list given to update in populateTabs.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val current: Int = tab.position
            tabsView.updateTab(current, getAdapter().items.get(current))
        }

    }

    fun populateTabs() {
        AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 98), StringDecoder.decode(byteArrayOf(), 12))
        val tabItems: List<BaseTabItem>? = tabsView.tabItems
        // A null or empty item list leaves the pager, adapter and tabs untouched.
        if (null == tabItems || tabItems.isEmpty()) {
            AnimLog.logDebug(StringCipher.decode(byteArrayOf(), 196), StringCipher.decode(byteArrayOf(), 76))
            return
        }
        AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 215), StringCipher.decode(byteArrayOf(), 108))
        // Create the missing fragments of the selectable tab items
        for (tabItem in tabItems) {
            // Non-selectable items get no fragment here and are removed again by the filter below.
            if (tabItem.isSelectable().not()) {
                AnimLog.logWarn(
                    StringCipher.decode(byteArrayOf(), 149),
                    StringCipher.decode(byteArrayOf(), 135) + tabItem.tag + StringCipher.decode(byteArrayOf(), 58)
                )
                continue
            }
            // Items that already hold a fragment keep it, so calling populateTabs again does not
            // recreate their fragments.
            if (null != tabItem.getFragment()) {
                continue
            }
            var fragment: Fragment? = null
            try {
                // createFragment is tried first, and the provider is asked only when that returns
                // null; blockingFirst blocks the calling thread until the provider emits.
                fragment = tabItem.createFragment()
                if (fragment == null) {
                    val fragmentProvider = tabItem.getFragmentProvider()
                    if (fragmentProvider != null) {
                        fragment = fragmentProvider.blockingFirst()
                    }
                }
            } catch (t: Throwable) {
                // A failure is printed and swallowed, leaving fragment null, so the filter below
                // drops this one item instead of aborting the whole population.
                t.printStackTrace()
            }
            tabItem.setFragment(fragment)
        }
        AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 246), StringCipher.decode(byteArrayOf(), 165))
        // Keep only the selectable items that have a fragment
        val list = tabItems.toMutableList()
        // The filter runs on a copy, so tabsView.tabItems keeps every item, and removing through
        // the iterator avoids a concurrent modification error. Example: [A selectable with
        // fragment, B not selectable, C selectable whose creation failed] leaves [A].
        list.iterator().apply {
            while (hasNext()) {
                next().let {
                    if (it.isSelectable().not() || it.getFragment() == null) {
                        remove()
                    }
                }
            }
        }
        AnimLog.logWarn(StringCipher.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 255) + list.size)
        // The adapter is attached only once; later calls only replace its contents.
        if(tabsView.viewPager.getAdapter() == null) {
            tabsView.viewPager.setAdapter(getAdapter())
        }
        getAdapter().update(list)

        AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 106) + tabsView.tabLayout.tabCount)
        // Tab i is paired with adapter item i, so this assumes the layout's tabs follow the
        // adapter's item order.
        for (i in 0 until tabsView.tabLayout.tabCount) {
            val tabLayout: TabLayout = tabsView.tabLayout
            val tab = tabLayout.getTabAt(i) ?: continue
            val item = getAdapter().items[i]
            // The transformed result must be a View, or the cast throws; it becomes the tab's
            // custom view, which the badge receiver later checks for BadgeSink.
            val tabView = BadgeHelper.sharedHelper.value.tabManagerLazy.value.transform(activity, tab, item) as View
            val logTag = StringCipher.decode(byteArrayOf(), 214)
            val builder = StringBuilder()
            StringBuilderDecoder.append(byteArrayOf(), 250, builder, i)
            AnimLog.logWarn(logTag, builder.append(StringCipher.decode(byteArrayOf(), 66)).append(item.tag).toString())
            tab.text = item.tag
            tab.customView = tabView
        }
        tabsView.refresh()
        AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 95), StringCipher.decode(byteArrayOf(), 100))
    }

    // 注册/反注册接收器
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AnimLog.logWarn(StringCipher.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 123))
        // 动态注册接收器
        val filter = IntentFilter().apply { addAction(StringCipher.decode(byteArrayOf(), 205)) }
        // The receiver listens for one action only, and onDestroy must unregister the same
        // instance.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AnimLog.logWarn(StringCipher.decode(byteArrayOf(), 2), StringDecoder.decode(byteArrayOf(), 133))
        // 销毁时注销接收器
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            AnimLog.logWarn(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 46) + action)
            // Only one action is handled; any other action is logged and ignored.
            when (action) {
                StringDecoder.decode(byteArrayOf(), 215) -> {
                    // Missing extras default to -1, false and -1, so a broadcast without a count
                    // falls into the boolean branch.
                    val badgeTabType: Int = intent.getIntExtra(StringCipher.decode(byteArrayOf(), 73), -1)
                    val showBadge: Boolean = intent.getBooleanExtra(StringCipher.decode(byteArrayOf(), 199), false)
                    val badgeCount: Int = intent.getIntExtra(StringCipher.decode(byteArrayOf(), 132), -1)
                    AnimLog.logWarn(
                        StringDecoder.decode(byteArrayOf(), 150),
                        StringCipher.decode(byteArrayOf(), 5) + showBadge + StringDecoder.decode(byteArrayOf(), 28) + badgeCount
                    )
                    // A positive count shows that number; zero or less falls back to the flag.
                    // Example: count 3 gives setBadge(3), while count 0 with showBadge true gives
                    // setBadge(true).
                    if (badgeCount > 0) {
                        val tab = TabNavigator.findTabByType(
                            tabsView.tabLayout, getAdapter().items,
                            badgeTabType
                        )
                        // If no tab matches the type, the update is logged and dropped.
                        if (tab == null) {
                            AnimLog.logWarn(StringCipher.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 253) + badgeTabType)
                            return
                        }
                        val view = tab.customView
                        // A tab whose custom view is not a BadgeSink is skipped without any log.
                        if(view is BadgeSink) {
                            view.setBadge(badgeCount)
                        }
                    } else {
                        val tab = TabNavigator.findTabByType(
                            tabsView.tabLayout, getAdapter().items,
                            badgeTabType
                        )
                        // As above, an unmatched type ends the update after logging it.
                        if (tab == null) {
                            AnimLog.logWarn(StringCipher.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 250) + badgeTabType)
                            return
                        }
                        val view = tab.customView
                        if(view is BadgeSink) {
                            view.setBadge(showBadge)
                        }
                    }


                }
            }
        }
    }



}
