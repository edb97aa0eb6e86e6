package app.plugin.manager

/** The registered plugins, by id (the ad refresh asks for plugin 25). */
object PluginManager {
    @JvmField
    val pluginMap = PluginMap()

    /** Plugins by id; a missing id gives null. */
    class PluginMap : HashMap<Int, Plugin>() {
        fun getPlugin(id: Int): Plugin? = get(id)
    }

    interface Plugin {
        /** Whether the plugin can serve a request now. */
        suspend fun checkReady(): Boolean

        /** Serves [request] (null: the default one); null when it has nothing. */
        suspend fun load(request: Any?): Any?
    }
}
