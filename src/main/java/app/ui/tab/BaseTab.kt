/*
 * Defines an open tab item that is never selectable, builds no fragment itself and gives out its
 * fragment only through a route observable. Its cache decision runs a fixed chain of guards. The
 * first is a global proxy flag, followed by a device block, a switch and a region block. Each
 * guard that hits logs a message and answers false, and each of the three Throttle guards also
 * reports an event with the value 2. Only when every guard passes does the navigator decide, by
 * whether it finds a nav item for this tab's type string.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.lifecycle2.Throttle
import app.lifecycle2.EventDispatcher
import app.lifecycle2.AppProxy
import app.util.text.codec.StringCodec
import app.feed.core.route.fragment.RouteFragmentObservable
import app.tabs.ui.TabNavigator
import app.ui.tabs.base.BaseTabItem
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable
import StringPool.text.StringDecoder

/**
 * 基础类
 */
open class BaseTab : BaseTabItem() {
    /**
     * The first guard that hits wins, so a device that is both blocked and in a blocked region
     * reports only the first Throttle event.
     */
    open override fun shouldCache(): Boolean {
        // This flag is checked before any Throttle call, so while it is on no Throttle event is
        // reported at all.
        if (AppProxy.isFlagOn()) {
            Logger.tag(StringCodec.decode(byteArrayOf(), 205)).log(StringDecoder.decode(byteArrayOf(), 118))
            return false
        }
        // 依次检查各项限制，都未命中时才按 key 查找导航项
        return if (Throttle.isDeviceBlocked(AppComponentHolder.baseAppComponent.deviceInfo())) {
            // This class passes 2 to every Throttle report, while SecondaryTab passes 3 at the
            // same points.
            Throttle.reportFirstEvent(2)
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), 89))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 190).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else if (Throttle.isSwitchOn()) {
            Throttle.reportSecondEvent(2)
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), 99))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 35).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else if (Throttle.isRegionBlocked()) {
            Throttle.reportThirdEvent(2)
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), 106))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 176).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else {
            // Caching is enabled only when the navigator returns a non-null item, and a missing
            // item gives false.
            TabNavigator.findNavItemByType(StringDecoder.decode(byteArrayOf(), 254)) != null
        }
    }

    /**
     * 获取类型
     */
    open override fun getType(): Int {
        return 4
    }

    open override fun getTabIndex(): Int {
        // This returns a drawable resource id, not a position in the tab list.
        return R.drawable.jmn
    }

    /**
     * 获取key
     */
    open override fun getKey(): String? {
        return StringCodec.decode(byteArrayOf(), 254)
    }

    /**
     * 获取fragment
     */
    open override fun getFragmentProvider(): Observable<Fragment> {
        // Each call builds a new RouteFragmentObservable, so every caller gets its own source.
        return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 8))
    }

    open override fun isSelectable(): Boolean {
        // SecondaryTab overrides this to true.
        return false
    }

    /**
     * 创建Fragment
     */
    open override fun createFragment(): Fragment? {
        // No fragment is created here, because the fragment comes only from getFragmentProvider.
        return null
    }

    open override fun register() {
        // Registration only logs one message and keeps no state.
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 5))
    }
}
