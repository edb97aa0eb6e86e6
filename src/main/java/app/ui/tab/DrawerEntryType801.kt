/*
 * Describes drawer entry 801, whose caching decision runs a chain of guards before checking
 * navigation. shouldCache returns false early for a restricted process or when any of three
 * Throttle limits is active. When a limit stops it, it marks that limit with 5 and logs why. Only
 * when every guard passes does it look up a nav item by decoded type in TabNavigator. register and
 * createFragment are not overridden here.
 */
package app.ui.tab

import androidx.fragment.app.Fragment
import app.lifecycle2.Throttle
import app.lifecycle2.ProcessNameProvider
import app.feed.core.route.fragment.RouteFragmentObservable
import app.tabs.ui.TabNavigator
import app.common.core.ui.tabs.base.BaseTabProvider
import app.platform.foundation.core.di.component.BaseAppComponent
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import net.nbandroidxx.bbbctsoptic.R
import io.reactivex.rxjava3.core.Observable

class DrawerEntryType801 : BaseTabProvider() {
    override val fragmentProvider: Observable<Fragment>?
        get() = RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 81))

    override fun shouldCache(): Boolean {
        // The restricted-process check runs first, so it returns before any Throttle state is read
        // or marked.
        if (ProcessNameProvider.isRestricted()) {
            Logger.loge(TextDecoder.decode(byteArrayOf(), 26))
                .msg(StringDecoder.decode(byteArrayOf(), 79))
            return false
        }
        // The app component is fetched only to pass its context to the primary throttle check.
        val appComponent: BaseAppComponent = AppComponentHolder.baseAppComponent
        if (Throttle.isPrimaryLimited(appComponent.context())) {
            // The limit is marked before the method returns, so every call that hits this branch
            // updates the throttle state.
            Throttle.markPrimaryLimited(5)
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 158))
            val bytes = byteArrayOf()
            // Undo the chained XOR: each byte was mixed with the one before it
            for (i in bytes.size - 1 downTo 1) {
                // Iterating downward means bytes[i - 1] is still in its mixed form when it is
                // read, which the chained scheme relies on.
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so a fixed key restores it. This must come after
            // the loop, because the loop reads bytes[0] in its raw form.
            bytes[0] = (bytes[0].toInt() xor 190).toByte()
            Logger.logd(builder.append(String(bytes, Charsets.UTF_8)).toString())
            return false
        }
        // The secondary and tertiary checks repeat the primary pattern, each with its own
        // first-byte key. Because each branch returns, only the first active limit is marked and
        // logged.
        if (Throttle.isSecondaryLimited()) {
            Throttle.markSecondaryLimited(5)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 160))
            val bytes = byteArrayOf()
            // Undo the chained XOR: each byte was mixed with the one before it
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 35).toByte()
            Logger.logd(builder.append(String(bytes, Charsets.UTF_8)).toString())
            return false
        }
        if (Throttle.isTertiaryLimited()) {
            Throttle.markTertiaryLimited(5)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 67))
            val bytes = byteArrayOf()
            // Undo the chained XOR: each byte was mixed with the one before it
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 176).toByte()
            Logger.logd(builder.append(String(bytes, Charsets.UTF_8)).toString())
            return false
        }
        // This line is reached only when no guard fired. Caching is allowed exactly when
        // TabNavigator finds a nav item for the decoded type; a null lookup gives false.
        return TabNavigator.findNavItemByType(StringDecoder.decode(byteArrayOf(), 109)) != null
    }

    override val type: Int
        get() = 801

    override val tabIndex: Int
        get() = R.drawable.xw3
}
