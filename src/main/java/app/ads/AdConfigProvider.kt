package app.ads

import app.config.OnlineConfig2
import analytics.event.upload.BaseRefreshConfig

class AdConfigProvider : BaseRefreshConfig() {
    override fun getPageKey(): String {
        return OnlineConfig2.instance.config?.refresh?.shareUrlText ?: ""
    }

    override fun getMaxRetries(): Int {
        return OnlineConfig2.instance.config?.refresh?.retryCount ?: 50
    }
}
