package app.ad.flow.fragment

import androidx.fragment.app.Fragment
import app.ads.config.CachedConfig
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import app.sdk.listener.ActionListener
import app.ui.launcher.ActivityLauncher

/**
 * The flow panel that [FlowRouter] picks for its sections; it would show the interstitial page (com.tz.gg.zz.ul.style.plaque.AdPFragment).
 * No caller shows the popup arguments (`PopupArgs`) that page gets, so it reports "no ad": [createFragment] gives no
 * page, and its caller's no-page branch runs.
 */
class AdPFragmentFactory(@JvmField val request: FlowRouter.RouteRequest) : PanelFactory {
    override fun attach(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.showTitle = true
    }

    override fun createFragment(section: CachedConfig.Section, listener: ActionListener): Fragment? = null
}
