/*
 * Turns each config update into a NavTarget, using a default when the config or its message part
 * is missing. It copies news ad settings and a font scale into shared state, stamps the target
 * with app and device details, and queues it as a NavEvent in NavEntry.instance.pinnedIds. It then
 * requests ad readiness, and LoggingConsumer logs the result.
 */
package app.ad.startup

import app.sdk.viewmodel.ScaleViewModel as o00Oo
import O000O00O.o0oO0Ooo.oOo00Oo
import androidx.lifecycle.Observer
import app.ad.base.event.NavEvent
import app.ad.base.sdk.config.AdReadyManager
import app.ad.base.sdk.config.AdStartSettings as NavEntry
import app.model.pair.NavTarget
import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import app.lifecycle2.AppProxy
import app.config.OnlineConfig

class EarningsSnapshot<T>(@JvmField val privacyConfig: SessionManager) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast accepts null, so a missing config takes the logged fallback path instead of
        // throwing.
        val raw = value as OnlineConfig?
        val config = if (raw == null) {
            DebugLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 153),
                StringDecoder.decode(byteArrayOf(), 183),
            )
            null
        } else {
            val msg = raw.msgConfig
            if (msg == null) {
                DebugLog.logDebug(
                    StringDecoder.decode(byteArrayOf(), 3),
                    StringDecoder.decode(byteArrayOf(), 214),
                )
                null
            } else {
                NavTarget(msg.sdkType, msg.appId.orEmpty()).also {
                    NavEntry.instance.subtitle = msg.isUseNewsAd
                    NavEntry.instance.icon = msg.newsFirstAd
                    NavEntry.instance.color = msg.newsAdInterval
                    // Levels 0 to 2 pass through unchanged, and every other value, such as 5 or
                    // -1, falls back to level 1.
                    val fontSize = when (msg.newsFontSize) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    // Turn the configured font level into a scale and apply it
                    val fontManager = o00Oo.o00Oo()
                    val scale = fontManager.oOOoooOo(fontSize)
                    fontManager.oOo00Oo_4.setValue(scale)
                }
            }
        }
        // Both null branches end here and share one default target whose second value is empty.
        val target = config ?: NavTarget(StringDecoder.decode(byteArrayOf(), 92), "")
        DebugLog.logDebug(
            oOo00Oo.o0OoOO(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 235) +
                    target.value + " " + target.resolveKind(),
        )
        val proxy = AppProxy
        // These fields are set on whichever target was chosen, including the fallback, and a null
        // session user is stored as an empty string.
        target.title = proxy.sessionUser.orEmpty()
        target.subtitle = proxy.appVersion()
        target.color = proxy.getChannel()
        target.icon = proxy.getDeviceId()
        target.badge = proxy.appName()
        NavEntry.instance.pinnedIds
            .add(NavEvent(0, StringDecoder.decode(byteArrayOf(), 217), target))
        AdReadyManager.instance.requestReady(LoggingConsumer)
    }
}
