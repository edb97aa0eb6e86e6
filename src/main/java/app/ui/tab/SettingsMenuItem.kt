package app.ui.tab

import androidx.fragment.app.Fragment
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import magic.config.store.MagicConfigStore
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

class SettingsMenuItem : BaseTabItem() {

    override fun getKey(): String = ByteStringDecoder.decode(byteArrayOf(), 21)

    override fun getType(): Int = 300

    override fun getTabIndex(): Int = R.drawable.ua0

    override fun register() {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 223))
    }

    override fun isSelectable(): Boolean {
        val type = MagicConfigStore.instance.getValueByType(getType())
        return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(type)
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 156))

    override fun createFragment(): Fragment? = null
}
