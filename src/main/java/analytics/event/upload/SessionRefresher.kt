package analytics.event.upload

import app.ads.config.CachedConfig
import app.sdk.listener.ActionListener

/**
 * The listener that `FragmentLoader` hands a flow panel with its section: when the panel triggers it, it reports the
 * section's flow session as refreshed. Plain event and parameter names: no caller shows them.
 */
class SessionRefresher(private val section: CachedConfig.Section) : ActionListener {
    override fun onTrigger() {
        EventUploader.sendEvent("flow_session_refresh", mapOf("section" to section.sectionName))
    }
}
