package app.common.store

/** Values kept for the app's run under string keys (one [instance]). */
class KeyStore {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        var instance: KeyStore? = null
    }
}
