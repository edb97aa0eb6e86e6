/*
 * Builds a route's panel by asking ARouter for a fragment. attach gives the launcher fixed flags,
 * equal default padding on all four sides and a visible title. createFragment turns the stored
 * request into a flow path and dispatches events before and after logging its flow key. It then
 * navigates, passing the path and a flag that says whether the request source has close text. The
 * route path, extra key and error message come from ByteStrings.decode and StringTable calls when
 * the method runs.
 */
package app.flow.ad.overlay

import androidx.fragment.app.Fragment
import app.analytics2.AppKeys
import app.ads.config.CachedConfig.Section as AdFragmentHost
import app.core.codec.ByteStrings
import app.core.strings.StringTable
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.lifecycle2.EventDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import app.sdk.listener.ActionListener
import app.ui.base.UiMetrics
import app.ui.launcher.ActivityLauncher
import app.ui.launcher.FlowExtras

class ArouteFragmentNavigator(
    private val pinnedIds: FlowRouter.RouteRequest
) : PanelFactory {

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
        EventDispatcher.dispatchEvent(StringTable.beforeRouteEvent(), oo.param)
        AppKeys.createRemoteEntry()
            .log(
                String(byteArrayOf().also { StringTable.decodeInPlace(it, 25) }, Charsets.UTF_8)
                        + ByteStrings.decode(byteArrayOf(), 225) + oo.flowKey + "]"
            )

        EventDispatcher.dispatchEvent(StringTable.afterRouteEvent(), oo.param)

        val oFlag = pinnedIds.source.hasCloseText()

        // A null or non-Fragment result from navigation becomes a NullPointerException, so the
        // caller gets either a Fragment or an exception.
        return (ARouter.getInstance().build(ByteStrings.decode(byteArrayOf(), 179))
            .withSerializable(FlowExtras.KEY_FLOW_PATH, oo)
            .withBoolean(ByteStrings.decode(byteArrayOf(), 30), oFlag)
            .navigation() as? Fragment)
            ?: throw NullPointerException(ByteStrings.decode(byteArrayOf(), 26))
    }
}
