package app.ad.base.sdk.config

import app.ad.base.event.NavEvent

/**
 * The ad SDK's start settings that the online config's message part fills (`app.ad.startup.EarningsSnapshot`, under
 * the names it writes): whether the news feed shows ads ([subtitle]), the first news ad's position ([icon]) and the
 * interval between news ads ([color]), and the SDK start requests ([pinnedIds]).
 */
class AdStartSettings {
    var subtitle = false
    var icon = ""
    var color = ""
    val pinnedIds = mutableListOf<NavEvent>()

    companion object {
        val instance by lazy { AdStartSettings() }
    }
}
