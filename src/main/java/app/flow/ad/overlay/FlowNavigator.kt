/*
 * Gives the launcher the same setup as ArouteFragmentNavigator but builds an AdOverlayFragment
 * directly. createFragment turns the request into a flow path and dispatches one event with its
 * param. It then creates the overlay with a listener that reports chosen ad statuses as further
 * events on that param. Event and flow names come from unmask, which is defined here.
 */
package app.flow.ad.overlay

import androidx.fragment.app.Fragment
import app.ads.config.CachedConfig.Section as AdFragmentHost
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.func.Consumer
import app.lifecycle2.EventDispatcher
import app.sdk.listener.ActionListener
import app.ui.base.UiMetrics
import app.ui.launcher.ActivityLauncher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class FlowNavigator(
    private val pinnedIds: FlowRouter.RouteRequest
) : PanelFactory {

    companion object {
        init {
            unmask(byteArrayOf(), 109)
        }
    }

    override fun attach(oo: ActivityLauncher) {
        oo.flags = 17
        oo.setPadding(
            UiMetrics.defaultPadding(), UiMetrics.defaultPadding(),
            UiMetrics.defaultPadding(), UiMetrics.defaultPadding()
        )
        oo.showTitle = true
    }

    override fun createFragment(host: AdFragmentHost, route: ActionListener): Fragment {
        val oo = pinnedIds.toFlowPath()
        EventDispatcher.dispatchEvent(unmask(byteArrayOf(), 179), oo.param)
        return AdOverlayFragment.newInstance(unmask(byteArrayOf(), 222), Consumer<AdStatus> { status ->
            // Reports selected ad outcomes (by AdStatus ordinal) for this flow
            when (status?.ordinal) {
                3 -> EventDispatcher.dispatchEvent(unmask(byteArrayOf(), 35), oo.param)
                4 -> EventDispatcher.dispatchEvent(unmask(byteArrayOf(), 181), oo.param)
                6 -> EventDispatcher.dispatchEvent(unmask(byteArrayOf(), 134), oo.param)
            }
        })
    }
}

/** Undoes the chained XOR over [bs], applies [key] to the first byte and decodes the result as UTF-8. */
internal fun unmask(bs: ByteArray, key: Int): String {
    // Working from the end means each byte is combined with its neighbour's still-masked value, so
    // for [a, b] and key k the result is [a^k, b^a]; the caller's array is changed in place.
    for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    bs[0] = (bs[0].toInt() xor key).toByte()
    return String(bs, Charsets.UTF_8)
}
