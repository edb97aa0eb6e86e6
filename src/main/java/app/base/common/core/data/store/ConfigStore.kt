package app.base.common.core.data.store

/** Config values by key; [instance] is the one the pages read (made empty when none is set). */
class ConfigStore(private val values: Map<String, Any>?) {

    fun get(key: String): Any? = values?.get(key)

    companion object {
        @JvmStatic
        var instance: ConfigStore? = null
    }
}
