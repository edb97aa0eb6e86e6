/*
 * Defines one tab item for the tab base class, with a fixed type, a drawable resource and a
 * decoded key. Its fragment comes from a route observable rather than being built directly.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import net.nbandroidxx.bbbctsoptic.R

class ToolTab : BaseTabItem() {

    override fun getType(): Int
        = 101

    override fun getTabIndex(): Int
        = R.drawable.s45

    override fun getKey(): String
        = StringDecoder.decode(byteArrayOf(), 48)

    /**
     * Registration only logs one decoded message through the event dispatcher.
     */
    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 240))
    }

    /**
     * The fragment is supplied asynchronously here, which is why createFragment returns null.
     */
    override fun getFragmentProvider(): Observable<Fragment> =
        RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 240))

    override fun createFragment(): Fragment? = null
}
