/*
 * Describes drawer entry 1300. register logs a decoded message, fragmentProvider routes through a
 * RouteFragmentObservable, and getKey returns a decoded key. Caching is tied to the process state
 * that ProcessNameProvider reports.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher
import app.lifecycle2.ProcessNameProvider
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType1300 : BaseTabProvider() {
    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 97))
    }

    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 3))

    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 211)
    }

    override fun shouldCache(): Boolean {
        // Caching is off while the process is restricted and on otherwise. The check is evaluated
        // on each call rather than stored.
        return !ProcessNameProvider.isRestricted()
    }

    override val type: Int
        get() = 1300

    override fun createFragment(): Fragment? {
        return null
    }

    override val tabIndex: Int
        get() = R.drawable.p_w
}
