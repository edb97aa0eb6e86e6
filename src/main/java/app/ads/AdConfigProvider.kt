/*
 * Reads a page key and a retry limit from the online rule config for the base refresh config, with
 * fallbacks.
 */
package app.ads

import app.config.OnlineConfig2
import app.ads.core.frequency.limit.CleanViewHolder.BaseRefreshConfig

class AdConfigProvider : BaseRefreshConfig() {
    override fun getPageKey(): String {
        return OnlineConfig2.instance.config?.ruleConfig?.shareUrlText ?: ""
    }

    override fun getMaxRetries(): Int {
        // A missing config, rule config or count each give 50.
        return OnlineConfig2.instance.config?.ruleConfig?.retryCount ?: 50
    }
}
