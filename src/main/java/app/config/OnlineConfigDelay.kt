package app.config

import kotlinx.coroutines.delay

/** After a config arrives: waits the refresh interval, then asks for the next update. */
suspend fun OnlineConfigDelay() {
    delay(OnlineConfig2.refreshInterval)
    OnlineConfig2.update(false)
}
