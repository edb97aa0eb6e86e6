/*
 * Fires a one-time action when the user scrolls a WebFragment's page past two thirds of the screen
 * height, using the fragment's started flag as the guard.
 */
package app.web.client

import android.view.View
import app.crypto.xor.StringDecoder
import app.navigation.RouteNavigator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import me.jessyan.autosize.utils.ScreenUtils

class ScrollLoadListener(val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(webView: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 滚动超过屏幕高度的 2/3 时触发一次
        if (!fragment.started.get() && scrollY >= ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3) {
            // If the route lookup yields no DoIProvider2, the call is skipped, but started is
            // still set, so the action never retries.
            val provider = RouteNavigator.navigate(StringDecoder(byteArrayOf(), 176)) as DoIProvider2?
            provider?.executeWith(fragment.url)

            fragment.started.set(true)
        }
    }
}
