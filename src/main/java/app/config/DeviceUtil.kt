package app.config

/** The device facts that the online-config request reads ([INSTANCE]). */
class DeviceUtil private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DeviceUtil()
    }
}
