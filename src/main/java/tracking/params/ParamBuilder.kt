package tracking.params

/** Builds the parameter map of an event from key-value pairs. */
object ParamBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
