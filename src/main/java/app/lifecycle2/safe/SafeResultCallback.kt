package app.lifecycle2.safe

import app.base.util.log.LogKit
import com.dn.dg.SafeSDK

/** Keeps the safety check's answer in [SafeBridge]: code 0 passes, any other code leaves the launch blocked. */
class SafeResultCallback : SafeSDK.ResultCallback {
    override fun onResult(code: Int, startLR: Boolean) {
        SafeBridge.params = SafeBridge.Params(startLR)
        if (code == 0) SafeBridge.started.set(true) else LogKit.i("safe check: $code")
    }
}
