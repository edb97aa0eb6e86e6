/*
 * Declares a tab item with the fixed type 601, its own drawable resource id and its own key. It
 * gives out its fragment only as a new route observable on each call and never creates one
 * directly. Its register step does nothing beyond logging one message through EventDispatcher.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.EventDispatcher
import app.feed.core.route.fragment.RouteFragmentObservable
import app.ui.tabs.base.BaseTabItem
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable
import StringPool.text.StringDecoder

class TertiaryTab : BaseTabItem() {
    /**
     * 获取fragment
     */
    override fun getFragmentProvider(): Observable<Fragment> {
        return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 229))
    }

    /**
     * 获取类型
     */
    override fun getType(): Int {
        return 601
    }

    override fun getTabIndex(): Int {
        return R.drawable.ivx
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 48)
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 247))
    }
}
