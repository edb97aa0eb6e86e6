package app.cachelayer.core.common.util

import app.lifecycle2.AppProxy

/** The device id that the AT config request sends (`observersCount().pinnedIds`): the app config's device id. */
object CachelayerHolder {
    fun observersCount(): CachelayerHolder = this

    val pinnedIds: String
        get() = AppProxy.getDeviceId()
}
