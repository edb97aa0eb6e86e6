package app.config

import app.ads.config.AdSwitches
import app.ads.config.AppConfig
import app.ads.config.CachedConfig
import app.ads.config.ItemPage
import app.ads.config.SdkConfig

/**
 * The online configuration as [OnlineConfig2] fetches and caches it (parsed from JSON): the ad switches, the
 * message (news ad) settings, the rules, and the plain parameters.
 */
class OnlineConfig {
    var adConfig: AdSwitches? = null

    var msgConfig: AppConfig? = null

    var ruleConfig: CachedConfig? = null

    /** The web tasks that the flow's web page picks one of (app.flow.ad.handler.WebFragmentFactory). */
    var detailConfig: ItemPage? = null

    var params: Map<String, String>? = null

    /** The remote tabs of the main screen (first to fourth). */
    var channelConfig: SdkConfig? = null

    /** Whether any part of the configuration came with it (an empty config has none). */
    fun hasAnyConfig(): Boolean {
        return adConfig != null || msgConfig != null || ruleConfig != null || !params.isNullOrEmpty() ||
            detailConfig != null || channelConfig != null
    }
}
