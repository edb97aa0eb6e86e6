// Stand-in for the ad SDK's ready check (the vimedia ad SDK, which can't be had): no SDK starts, so it answers
// "not ready" (no ad).
package app.ad.base.sdk.config

import app.func.Consumer

class AdReadyManager {
    /** Hands [callback] whether the ad SDK is ready: never, here. */
    fun requestReady(callback: Consumer<Boolean?>) {
        callback.accept(false)
    }

    companion object {
        val instance by lazy { AdReadyManager() }
    }
}
