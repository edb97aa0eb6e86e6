package app.weather.base.core.common.net

/** The weather server's answer: its status ("ok" when the result holds data) and the result. */
data class Response<T>(
    val status: String = "",
    val result: T? = null,
)
