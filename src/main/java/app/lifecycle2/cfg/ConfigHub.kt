package app.lifecycle2.cfg

import app.proxycfg.AppConfig

/** Holds the attached [AppConfig] and has it refresh. */
object ConfigHub {
    private var config: AppConfig? = null

    @JvmStatic
    fun attach(config: AppConfig) {
        this.config = config
    }

    @JvmStatic
    fun refresh() {
        config?.refresh()
    }
}
