package app.ui.tab

import androidx.fragment.app.Fragment
import app.prefs.MmkvStore
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class PromoMenuItem : BaseTabItem() {

    override fun getKey(): String = ByteStringDecoder.decode(byteArrayOf(), 59)

    override fun getType(): Int = 1000

    override fun getTabIndex(): Int = R.drawable.ua0

    override fun register() {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 61))
    }

    override fun isSelectable(): Boolean = false

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 66))

    override fun createFragment(): Fragment? {
        val kv = MmkvStore.instance.kv
        val key = ByteStringDecoder.decode(byteArrayOf(), 90)
        kv.encode(key, 2)
        return null
    }
}
