package app.lifecycle2.safe

import app.lifecycle2.AppProxy
import com.dn.dg.SafeSDK

/** Hands the app's ids to the safety check. */
class SafeConfigProvider : SafeSDK.ConfigProvider {
    override fun config(): Map<String, String> = mapOf(
        "appId" to AppProxy.getAppId(),
        "channel" to AppProxy.getChannel(),
        "deviceId" to AppProxy.getDeviceId()
    )
}
