/*
 * Defines a channel contract that pairs connection and event subscription calls with success and
 * failure callbacks, and one shared AppConfig reachable through the companion object.
 */
package app.ad.loader

import app.ads.config.AppConfig
import app.crypto.text.TextDecoder

interface ChannelContract {

    interface ChannelApi : ResultCallback {
        fun connect()
        fun disconnect()
        fun subscribe(event: String)
        fun unsubscribe(event: String)
        fun reconnect()
        fun clear()
    }

    interface ResultCallback {
        fun onSuccess(msg: Any)
        fun onFailure(msg: Any)
    }

    companion object ChannelHolder {
        /**
         * Built once when the companion initializes, so every reader of channel shares the same
         * instance and sdkType.
         */
        val channel: AppConfig = AppConfig().apply {
            sdkType = TextDecoder.decode(byteArrayOf(), 115)
        }
    }
}
