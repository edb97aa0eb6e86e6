/*
 * Acts as a handler that takes a ChannelInfo. It makes sure the shared RouterRegistry instance
 * exists and stores the channel's options in it. It then opens an ARouter route, passing the
 * channel type and the fragment's mode as int extras. Last, it logs a purchase event for channel
 * types 2, 3 and 4.
 */
package app.clean.ui

import O000O00O.o0oO0Ooo.oOo00Oo
import app.analytics.EventTracker
import app.model3.ChannelInfo
import app.common.store.RouterRegistry as DataCache
import app.crypto.xor.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment

class NavigateByTypeLambda(
    val fragment: TxCleanFragment
) : Function1<ChannelInfo, Unit> {
    override fun invoke(channel: ChannelInfo) {
        with(channel) {
            // Creates the shared instance on first use, so the put below never dereferences null.
            if (DataCache.instance == null) {
                DataCache.instance = DataCache(null)
            }
            // options!! throws if the channel has no options, so in that case nothing is navigated
            // or logged.
            DataCache.instance!!.put(StringDecoder.decode(byteArrayOf(), 4), channel.options!!)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 77)).withInt(StringDecoder.decode(byteArrayOf(), 117), channel.type).withInt(StringDecoder.decode(byteArrayOf(), 200), fragment.mode).navigation()
            // Any other type navigates but logs nothing. In each branch the inner when picks the
            // second argument from the fragment mode, so type 3 with mode 7, for example, falls to
            // the else branch.
            when (channel.type) {
                2 -> EventTracker.logPurchase(
                    oOo00Oo.o0OoOO(byteArrayOf(), 254),
                    when (fragment.mode) {
                        2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                        4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                        else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                    }
                )
                3 -> EventTracker.logPurchase(
                    oOo00Oo.o0OoOO(byteArrayOf(), 255),
                    when (fragment.mode) {
                        2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                        4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                        else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                    }
                )
                4 -> EventTracker.logPurchase(
                    StringDecoder.decode(byteArrayOf(), 117),
                    when (fragment.mode) {
                        2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                        4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                        else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                    }
                )
            }
        }
    }
}
