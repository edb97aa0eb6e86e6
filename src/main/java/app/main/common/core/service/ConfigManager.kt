package app.main.common.core.service

/**
 * The content SDK's settings as the app was handed them: [getConfig] gives the config whose [Config.configKey]
 * names the SDK's stored config (read by `NewsTTViewModel`), null while none was set.
 */
class ConfigManager private constructor() {

    class Config(@JvmField val configKey: String?)

    @Volatile
    private var config: Config? = null

    fun getConfig(): Config? = config

    fun setConfig(config: Config?) {
        this.config = config
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
