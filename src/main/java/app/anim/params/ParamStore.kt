package app.anim.params

/**
 * Keeps the values a page is started with that can't travel in an Intent (a Fragment, for one).
 * A value not found here is looked up in [parent].
 */
class ParamStore(private val parent: ParamStore?) {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = if (values.containsKey(key)) values[key] else parent?.get(key)

    companion object {
        @JvmStatic
        var instance: ParamStore? = null
    }
}
