package app.ui.tab

import androidx.fragment.app.Fragment
import app.base.util.Logger
import app.base.di.AppComponentHolder
import app.tabs.ui.TabNavigator
import app.ui.tabs.base.BaseTabItem
import app.feed.core.route.fragment.RouteFragmentObservable
import app.lifecycle2.Throttle
import app.lifecycle2.EventDispatcher
import app.lifecycle2.AppProxy
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R

open class SignOutMenuItem : BaseTabItem() {

    override fun getKey(): String = ByteStringDecoder.decode(byteArrayOf(), 225)

    override fun getType(): Int = 3

    override fun getTabIndex(): Int = R.drawable.xtu

    override fun register() {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 176))
    }

    override fun shouldCache(): Boolean {
        if (AppProxy.isCheckDisabled()) {
            Logger.tag(ByteStringDecoder.decode(byteArrayOf(), 143)).message(StringDecoder.decode(byteArrayOf(), 2))
        } else if (Throttle.isDeviceBlocked(AppComponentHolder.baseAppComponent.context())) {
            Throttle.reportFirstEvent(4)
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 254))
            // inline string, each byte XOR-chained with the one before it
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (190 xor bs[0].toInt()).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
        } else if (Throttle.isSwitchOn()) {
            Throttle.reportSecondEvent(4)
            val builder = StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 58))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (35 xor bs[0].toInt()).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
        } else if (Throttle.isRegionBlocked()) {
            Throttle.reportThirdEvent(4)
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 61))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (176 xor bs[0].toInt()).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
        } else if (TabNavigator.instance.findNavItemByType(StringDecoder.decode(byteArrayOf(), 233)) != null) {
            return true
        }
        return false
    }

    override fun getFragmentProvider(): io.reactivex.rxjava3.core.Observable<Fragment> = RouteFragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 194))

    override fun createFragment(): Fragment? = null
}
