package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class FeedbackMenuItem : BaseTabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 40)

    override fun getType(): Int = 102

    override fun getTabIndex(): Int = R.drawable.v1a

    override fun register() {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 254))
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 236))

    override fun createFragment(): Fragment? = null
}
