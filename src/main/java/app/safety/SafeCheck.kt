package app.safety

import com.dn.dg.SafeSDK

/** The device-safety check that StartupTimer runs after the start (SafeSDK, a stand-in here). */
object SafeCheck {
    @JvmStatic
    fun scheduleSafeCheck() {
        SafeSDK.doCheck()
    }
}
