/*
 * Declares a plain tab item with the fixed type 1702, a drawable resource id as its tab index and
 * its own key string. It gives out its fragment only as a new route observable on each call and
 * never creates one directly, because createFragment returns null.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.util.text.codec.StringCodec
import app.feed.core.route.fragment.RouteFragmentObservable
import app.ui.tabs.base.BaseTabItem
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class PrimaryTab : BaseTabItem() {
    /**
     * 获取fragment
     */
    override fun getFragmentProvider(): Observable<Fragment> {
        return RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 172))
    }

    /**
     * 获取类型
     */
    override fun getType(): Int {
        return 1702
    }

    override fun getTabIndex(): Int {
        return R.drawable.qg7
    }

    override fun getKey(): String? {
        return StringCodec.decode(byteArrayOf(), 158)
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
