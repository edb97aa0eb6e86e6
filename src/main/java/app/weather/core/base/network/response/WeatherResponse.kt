package app.weather.core.base.network.response

/**
 * A weather-server answer as its callers read it: whether the call went through ([isSuccessful]), whether it
 * brought a body ([hasContent]), and the body [data]: the server's [Body.code] ("10000" when it holds the
 * [Body.payload]).
 */
class WeatherResponse(private val httpCode: Int, val data: Body?) {

    class Body(val code: String, val payload: Any?)

    fun isSuccessful(): Boolean = httpCode in 200..299

    fun hasContent(): Boolean = data != null
}
