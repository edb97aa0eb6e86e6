package app.proxycfg

/** The [AppConfig] that [app.lifecycle2.AppProxy] was set up with. */
object ConfigHolder {
    @Volatile
    var current: AppConfig? = null
        private set

    @JvmStatic
    fun install(config: AppConfig) {
        current = config
    }
}
