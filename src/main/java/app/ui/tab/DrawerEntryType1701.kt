/*
 * Describes drawer entry 1701. It does not override register, so it adds no logging of its own. It
 * supplies a decoded route through a RouteFragmentObservable, a decoded key, its type number and a
 * drawable resource id.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType1701 : BaseTabProvider() {
    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 26))

    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 80)
    }

    override val type: Int
        get() = 1701

    /**
     * Returns null, so fragmentProvider is the only fragment path this entry offers.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override val tabIndex: Int
        get() = R.drawable.oy0
}
