/*
 * On each tab selection it logs the position and text, shows an info toast and sends an analytics
 * event with the tab text. Unselect and reselect do nothing.
 */
package app.changebg.view.adapter

import app.camera.image.ImageCacheAccess
import app.common.storage.ToastHelper
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {


    override fun onTabSelected(tab: TabLayout.Tab?) {

        // With a null tab, both the position and the text appear as null in the logged string.
        val msg =
            StringDecoder.decode(byteArrayOf(), 148) + tab?.position + StringPool.decode(byteArrayOf(), 25) + tab?.text.toString()
        ImageCacheAccess.getInstance().log(msg)



         ToastHelper.showInfo()

        // A null tab skips the event, though the toast has already shown.
        tab?.let {
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 138), mapOf(
                StringDecoder.decode(byteArrayOf(), 39) to tab.text.toString()))
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
