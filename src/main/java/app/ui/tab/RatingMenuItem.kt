package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.config.OnlineConfig2
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class RatingMenuItem : BaseTabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 179)

    override fun getType(): Int = 200

    override fun getTabIndex(): Int = R.drawable.m5p

    override fun register() {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 231))
    }

    override fun shouldCache(): Boolean {
        val config = OnlineConfig2.instance.config?.adConfig
        return config?.isCsy() == true
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 191))

    override fun createFragment(): Fragment? = null
}
