/*
 * Builds the unlock red-pack fragment for a flow route and sets up the launcher that shows it.
 * createFragment derives two keys from byte arrays and converts the route to a FlowPath. It then
 * sets a per-path AdStatusFlowListener as the close handler and the shared AdStatusTracker as the
 * unlock handler. attach only sets the launcher's request code, equal default padding on all four
 * sides, and the title flag.
 */
package app.flow.ad.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.UiMetrics as DialogConfig
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.ads.config.CachedConfig.Section as AdFragmentHost
import app.sdk.listener.ActionListener
import app.ui.launcher.ActivityLauncher
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentProvider(val flowProvider: FlowRouter.RouteRequest) : PanelFactory {
    override fun attach(fragment: ActivityLauncher) {
        fragment.requestCode = 17
        fragment.setPadding(
            DialogConfig.defaultPadding(),
            DialogConfig.defaultPadding(),
            DialogConfig.defaultPadding(),
            DialogConfig.defaultPadding()
        )
        fragment.showTitle = true
    }

    override fun createFragment(host: AdFragmentHost, listener: ActionListener): Fragment {
        // strings are stored XOR-chained and decoded in place
        val eventTagBytes = byteArrayOf()
        var eventTagIndex = 9
        while (eventTagIndex >= 1) {
            eventTagBytes[eventTagIndex] =
                (eventTagBytes[eventTagIndex].toInt() xor eventTagBytes[eventTagIndex - 1].toInt()).toByte()
            eventTagIndex--
        }
        eventTagBytes[0] = (eventTagBytes[0].toInt() xor 193).toByte()
        val eventTag = String(eventTagBytes, Charsets.UTF_8)
        // The route is converted once here, so every event from the listener below is tied to this
        // one path.
        val path: FlowPath = flowProvider.toFlowPath()
        val adCodeBytes = byteArrayOf()
        var adCodeIndex = 8
        while (adCodeIndex >= 1) {
            adCodeBytes[adCodeIndex] =
                (adCodeBytes[adCodeIndex].toInt() xor adCodeBytes[adCodeIndex - 1].toInt()).toByte()
            adCodeIndex--
        }
        adCodeBytes[0] = (adCodeBytes[0].toInt() xor 222).toByte()
        val adCode = String(adCodeBytes, Charsets.UTF_8)
        val statusListener = AdStatusFlowListener(path)
        val statusTracker = AdStatusTracker
        val bundle = Bundle()
        val fragment = UnlockRedPackFragment()
        // The bundle is attached empty. The keys and handlers are assigned afterwards as
        // properties of this new instance.
        fragment.arguments = bundle
        // The adCode string becomes primaryKey and the eventTag string becomes secondaryKey, which
        // is the reverse of the order they were built in.
        fragment.primaryKey = adCode
        fragment.secondaryKey = eventTag
        fragment.closeStatusHandler = statusListener
        fragment.unlockStatusHandler = statusTracker
        return fragment
    }
}
