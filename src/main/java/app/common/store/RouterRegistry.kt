package app.common.store

/**
 * The app's in-memory registry: pages hand values to each other under a key (the web route's page parameters,
 * the gallery's pick result). One shared [instance]; [parent] is asked for keys this one lacks.
 */
class RouterRegistry(val parent: RouterRegistry? = null) {

    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun getValue(key: String): Any? = values[key] ?: parent?.getValue(key)

    fun setValue(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): Any? = getValue(key)

    fun put(key: String, value: Any?) = setValue(key, value)

    fun register(key: String, value: Any?) = setValue(key, value)

    companion object {
        @get:JvmName("currentInstance")
        @set:JvmName("changeInstance")
        var instance: RouterRegistry = RouterRegistry()

        @JvmStatic
        fun getInstance(): RouterRegistry {
            return instance
        }
    }
}
