/*
 * Describes drawer entry 100 for the shared tab base class. register logs a decoded message
 * through EventDispatcher. The fragment comes from a RouteFragmentObservable built on a decoded
 * route, and createFragment returns null.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher
import app.feed.core.route.fragment.RouteFragmentObservable
import app.common.core.ui.tabs.base.BaseTabProvider
import magic.config.store.MagicConfigStore
import app.crypto.text.TextDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType100 : BaseTabProvider() {
    override fun register() {
        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 4))
    }

    override val isSelectable: Boolean
        get() {
            // The entry is selectable unless the config value stored for this type is in the
            // exclusion list. With the list empty, as here, any value leaves it selectable.
            val value = MagicConfigStore.instance.getValueByType(type)
            return !listOf<Int>().contains(value)
        }

    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(TextDecoder.decode(byteArrayOf(), 118))

    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 1)
    }

    override val type: Int
        get() = 100

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Yields a generated drawable resource id, not a small position number.
     */
    override val tabIndex: Int
        get() = R.drawable.s45
}
