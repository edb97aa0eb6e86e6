package app.ui.tab

import androidx.fragment.app.Fragment
import app.core.provider.FragmentProvider
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import net.nbandroidxx.bbbctsoptic.R

class ToolTab : BaseTabItem() {

    override val type: Int
        get() = 101

    override val tabIndex: Int
        get() = R.drawable.s45

    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 48)

    override fun register() {
        EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 240))
    }

    override fun getFragmentProvider(): FragmentProvider<Fragment> =
        RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 240))

    override fun createFragment(): Fragment? = null
}
