/*
 * Describes drawer entry 700. It uses StringDecoder for its logged message, route and key, and it
 * overrides selectability to switch the entry off.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType700 : BaseTabProvider() {
    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 148))
    }

    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 102))

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 72)
    }

    override val type: Int
        get() = 700

    override fun createFragment(): Fragment? {
        return null
    }

    override val tabIndex: Int
        get() = R.drawable.c3q

    override val isSelectable: Boolean
        get() = false
}
