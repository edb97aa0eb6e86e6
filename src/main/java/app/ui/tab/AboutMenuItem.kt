package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class AboutMenuItem : BaseTabItem() {

    override fun getKey(): String = ByteStringDecoder.decode(byteArrayOf(), 23)

    override fun getType(): Int = 1500

    override fun getTabIndex(): Int = R.drawable.niz

    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 244))
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 146))

    override fun createFragment(): Fragment? = null
}
