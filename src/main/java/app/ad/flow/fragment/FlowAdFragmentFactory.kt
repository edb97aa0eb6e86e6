package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.ads.config.CachedConfig
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.sdk.listener.ActionListener
import app.ui.launcher.ActivityLauncher

/**
 * The flow panel that [FlowRouter] picks for its sections; it would show the video unlock page (UnlockVideoFragment).
 * No caller shows which ad placement that page gets as its argument, so it reports "no ad": [createFragment] gives no
 * page, and its caller's no-page branch runs.
 */
class FlowAdFragmentFactory(@JvmField val request: FlowRouter.RouteRequest) : PanelFactory {
    override fun attach(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.showTitle = true
    }

    override fun createFragment(section: CachedConfig.Section, listener: ActionListener): Fragment? = null
}
