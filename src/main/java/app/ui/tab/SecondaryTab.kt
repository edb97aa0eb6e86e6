/*
 * Extends BaseTab into a selectable tab with type 800 and its own drawable. Each request for its
 * fragment provider first enables a located service, then returns a new route observable. Its
 * cache decision repeats BaseTab's guard chain in the same order, but it reports Throttle events
 * with 3 and, when all guards pass, looks up a different type string. It inherits getKey, register
 * and createFragment from BaseTab unchanged.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.lifecycle2.Throttle
import app.lifecycle2.AppProxy
import app.service.ServiceLocator
import app.util.text.codec.StringCodec
import app.feed.core.route.fragment.RouteFragmentObservable
import app.tabs.ui.TabNavigator
import com.tz.gg.pipe.kl.KL
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable
import StringPool.text.StringDecoder

class SecondaryTab : BaseTab() {
    override fun getFragmentProvider(): Observable<Fragment> {
        (ServiceLocator.find(StringDecoder.decode(byteArrayOf(), 193)) as KL?)?.isEnabled = true
        return RouteFragmentObservable(StringCodec.decode(byteArrayOf(), 113))
    }

    override fun getType(): Int {
        return 800
    }

    override fun getTabIndex(): Int {
        return R.drawable.bev
    }

    override fun isSelectable(): Boolean {
        return true
    }

    /**
     * This replaces BaseTab's check entirely rather than calling super, so changes to the parent's
     * guard chain do not reach this tab.
     */
    override fun shouldCache(): Boolean {
        if (AppProxy.isFlagOn()) {
            Logger.tag(StringCodec.decode(byteArrayOf(), 200)).log(StringCodec.decode(byteArrayOf(), 7))
            return false
        }
        return if (Throttle.isDeviceBlocked(AppComponentHolder.baseAppComponent.deviceInfo())) {
            Throttle.reportFirstEvent(3)
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 156))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 190).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else if (Throttle.isSwitchOn()) {
            Throttle.reportSecondEvent(3)
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), 27))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 35).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else if (Throttle.isRegionBlocked()) {
            Throttle.reportThirdEvent(3)
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), 231))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 176).toByte()
            Logger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            false
        } else {
            TabNavigator.findNavItemByType(StringCodec.decode(byteArrayOf(), 100)) != null
        }
    }
}
