/*
 * Describes drawer entry 1200. register logs a StringDecoder message, fragmentProvider wraps a
 * TextDecoder route in a RouteFragmentObservable, and getKey returns a decoded key. Caching and
 * selection are not overridden, so the base class rules apply.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType1200 : BaseTabProvider() {
    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 185))
    }

    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(TextDecoder.decode(byteArrayOf(), 250))

    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 113)
    }

    override val type: Int
        get() = 1200

    /**
     * Returns null; this entry builds no fragment directly and exposes one only through
     * fragmentProvider.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override val tabIndex: Int
        get() = R.drawable.syw
}
