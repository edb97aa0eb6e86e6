/*
 * Reacts to tab changes by logging, dispatching an event that carries the selected tab's text, and
 * telling the WallpaperFragment which tab was selected or unselected.
 */
package app.wallpaper.detail.image

import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.camera.image.ImageCacheAccess as App
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import text.cipher.StringCipher

class TabSelectionListener(private val fragment: WallpaperFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is still logged, with its position and text written as null.
        App.holder.logMessage("${StringDecoder.decode(byteArrayOf(), 82)}${tab?.position}${StringDecoder.decode(byteArrayOf(), 218)}${tab?.text}")
        EventDispatcher.logMessage(StringCipher.decode(byteArrayOf(), 134))
        if (tab != null) {
            EventDispatcher.dispatchEvent(
                StringCipher.decode(byteArrayOf(), 64), mapOf(StringDecoder.decode(byteArrayOf(), 22) to tab.text.toString())
            )
        }
        // Runs even for a null tab, although the event dispatch above is skipped in that case.
        fragment.updateTab(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTab(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
