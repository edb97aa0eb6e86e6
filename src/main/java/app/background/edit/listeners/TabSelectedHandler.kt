/*
 * Listens for tab selection on the activity's tabs; only selection does any work. It logs an event
 * and dispatches the tab text when a tab is given. It then clears the activity's hasChanged flag
 * and scrolls the sticker list using selectionMap.
 */
package app.background.edit.listeners

import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import runtime.coroutines.CoroutineUtils
import app.lifecycle2.EventDispatcher
import com.google.android.material.tabs.TabLayout

/**
 * 标签选择监听器
 */
class TabSelectedHandler(private val activity: BackgroundEditActivity) : TabLayout.OnTabSelectedListener {
    
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
    
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
    
    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventDispatcher.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 21))
        if (tab != null) {
            EventDispatcher.dispatchEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50), CoroutineUtils.mapOf(Pair(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50), tab.text.toString())))
        }
        activity.hasChanged = false
        // The tab is asserted non-null here, and its position is the key for the selectionMap
        // lookup.
        val position = tab?.position!!
        ImageCacheAccess.instance.log("")
        // Each entry whose key equals the position scrolls the list to the first element of its
        // value; e.g. position 2 mapped to [5, 9] scrolls to item 5.
        for (entry in activity.selectionMap.filter { it.key == position }) {
            ImageCacheAccess.instance.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 14) + entry.value[0])
            activity.binding.tvTitle.stickerList.scrollToPosition(entry.value[0])
        }
    }
}
