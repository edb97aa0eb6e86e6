package base.util.common.event

/** The parameters of a reported event. */
object EventParamsFactory {
    @JvmStatic
    fun create(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
