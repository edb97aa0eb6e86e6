/*
 * Observer that appends one tab per title to the title bar's tab layout, in list order, then
 * registers a tab-selection handler.
 */
package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

/**
 * 根据标题列表依次添加标签，并注册标签选中监听
 */
class TabTitlesObserver<T>(private val controller: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(titles: T) {
        @Suppress("UNCHECKED_CAST")
        val tabTitles = titles as List<String>
        for (title in tabTitles) {
            val newTab = controller.binding.tvTitle.tabLayout.newTab()
            newTab.setText(title)
            // Only the tab added to an empty layout is selected.
            controller.binding.tvTitle.tabLayout.addTab(newTab, controller.binding.tvTitle.tabLayout.tabCount == 0)
        }
        // Each emission adds another listener alongside the earlier ones.
        controller.binding.tvTitle.tabLayout.addOnTabSelectedListener(TabSelectedHandler(controller))
    }
}
