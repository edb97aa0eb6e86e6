/*
 * Creates a fresh BadgeTabView for each tab item, tagging it with the item's tab index and tag.
 */
package app.kits.tab.badge

import android.content.Context
import android.view.View
import app.func.TriFunction
import app.ui.tabs.base.BaseTabItem

/**
 * 角标View提供者
 */
object BadgeViewFactory : TriFunction<Context?, Any?, BaseTabItem, View> {
    override fun transform(
        context: Context?,
        extra: Any?,
        tabItem: BaseTabItem
    ): BadgeTabView {
        // A null context throws NullPointerException here.
        val tabView = BadgeTabView(context!!)
        tabView.mResId = tabItem.getTabIndex()
        tabView.mName = tabItem.tag
        return tabView
    }
}
