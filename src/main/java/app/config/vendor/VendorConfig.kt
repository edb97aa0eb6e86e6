package app.config.vendor

/**
 * The two vendors whose app stores the device report names ([app.diagnostics.DeviceInfo.getVendor] looks for them
 * in the installer's package): the first two vendors of [app.platform.rom.check.Rom].
 */
object VendorConfig {
    fun primaryVendor(): String = "xiaomi"

    fun secondaryVendor(): String = "huawei"
}
