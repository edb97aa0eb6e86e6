/*
 * Writes a debug log with the selected tab's position, then records one event for tab 0 and a
 * different one for tab 1; unselect and reselect are ignored.
 */
package app.gallery2

import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger
import com.google.android.material.tabs.TabLayout
import app.crypto.xor.StringDecoder

class GalleryTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        Logger.d("${StringDecoder.decode(byteArrayOf(), 223)}${tab?.position}")
        // A null tab or any position other than 0 or 1 matches neither branch and only produces
        // the log line.
        when (tab?.position) {
            GalleryActivity.DEFAULT_TAB_INDEX -> {
                EventDispatcher.logEvent(ByteStringDecoder.decode(byteArrayOf(), 41))
            }

            1 -> {
                EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 106))
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
