package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class ShareMenuItem : BaseTabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 11)

    override fun getType(): Int = 701

    override fun getTabIndex(): Int = R.drawable.bv2

    override fun register() {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 56))
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 183))

    override fun createFragment(): Fragment? = null
}
