package app.common.core.env.debug

/** Whether the ad SDK's debug output may be switched on; off unless a debug build turns it on. */
object DebugSwitch {
    @JvmField
    var allowed: Boolean = false
}
