package app.weather.cache

/**
 * The weather answers last loaded, kept as the server gave them ([app.core.weather.WeatherManager] fills them):
 * [PackS] the weather now, [PackT] by the hour, [PackI] by the day. The weather notification reads them.
 */
object WdLazyPacks {
    val PackS = Pack()
    val PackT = Pack()
    val PackI = Pack()
}

/** The last load of one answer: none yet ([value] is null), or how it went. */
class Pack {
    @Volatile
    private var last: Loaded? = null

    fun value(): Loaded? = last

    fun put(answer: Any?, error: Throwable?) {
        last = Loaded(answer, error)
    }

    /** Loads the answer through [fetch] and keeps it, or the failure (which is thrown on). */
    inline fun <R> keep(fetch: () -> R): R =
        try {
            fetch().also { put(it, null) }
        } catch (e: Exception) {
            put(null, e)
            throw e
        }
}

/** How a load went: [isSuccess]; [getOrThrow] is the answer, or throws the load's failure. */
class Loaded(private val answer: Any?, private val error: Throwable?) {
    val isSuccess: Boolean get() = error == null
    val getOrThrow: Any? get() = if (error == null) answer else throw error
}
