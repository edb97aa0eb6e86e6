/*
 * Describes drawer entry 201. register logs a decoded message, fragmentProvider wraps a decoded
 * route, and getKey returns a decoded key. Caching depends on remote configuration read from
 * OnlineConfig2 on each call.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.config.OnlineConfig
import app.config.OnlineConfig2
import app.ads.config.AdSwitches
import app.lifecycle2.EventDispatcher
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType201 : BaseTabProvider() {
    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 0))
    }

    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 6))

    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 101)
    }

    override fun shouldCache(): Boolean {
        // Either the config or its adConfig may be absent. The ?. chain turns both cases into null
        // instead of throwing.
        val config: OnlineConfig? = OnlineConfig2.instance.getConfig()
        val ad: AdSwitches? = config?.adConfig
        // Caches only when the ad switches exist and isCcy() is true; a missing config or adConfig
        // yields false.
        return ad != null && ad.isCcy()
    }

    override val type: Int
        get() = 201

    override fun createFragment(): Fragment? {
        return null
    }

    override val tabIndex: Int
        get() = R.drawable.kpx
}
