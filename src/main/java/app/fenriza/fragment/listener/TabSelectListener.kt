/*
 * Keeps tab state in step with TabLayout selection. A selected tab's position goes into
 * unusedCounter, then it is logged, a toast is shown, an event is sent with its text, and the tab
 * is marked selected. An unselected tab is only marked unselected.
 */
package app.fenriza.fragment.listener

import app.camera.image.ImageCacheAccess
import app.common.storage.ToastHelper
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaFragment
import app.crypto.text.TextDecoder

// TabSelected 监听器
class TabSelectListener(private val fragment: FenriZaFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The !! makes a null tab throw before any logging, toast or styling happens.
        fragment.unusedCounter = tab?.position!!
        ImageCacheAccess.getImageCache().log(StringDecoder.decode(byteArrayOf(), 126) + fragment.unusedCounter + StringDecoder.decode(byteArrayOf(), 15) + tab?.text)
        ToastHelper.showInfo()
        // The text passes through a string template, so a tab without text is sent as "null".
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 124), mapOf(TextDecoder.decode(byteArrayOf(), 236) to "${tab?.text}"))
        fragment.setTabSelected(tab, true)
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.setTabSelected(tab, false)
    }
    override fun onTabReselected(tab: TabLayout.Tab?) { /* no-op */ }
}
