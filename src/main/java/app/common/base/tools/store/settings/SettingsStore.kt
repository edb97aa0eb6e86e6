package app.common.base.tools.store.settings

/** The deep-link table: a link path and the route that it opens, seeded at the app's start. */
class SettingsStore private constructor() {

    private val routes = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun put(path: String, route: String): SettingsStore {
        routes[path] = route
        return this
    }

    /** Hands the route of [path] to [callback]; an unknown path gives "". */
    fun resolve(path: String, callback: (String) -> Unit) {
        callback(routes[path] ?: "")
    }

    companion object {
        private val store = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = store
    }
}
