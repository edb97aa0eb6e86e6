package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class HelpMenuItem : BaseTabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 229)

    override fun getType(): Int = 202

    override fun getTabIndex(): Int = R.drawable.v1a

    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 36))
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 54))

    override fun createFragment(): Fragment? = null
}
