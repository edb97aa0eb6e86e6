/*
 * Intercepts each HTTP response and reads its body once as text. When the JSON carries an encoded
 * field, it decodes that field with ConfigDecoder and stores the parsed object back into the JSON.
 * The response is then rebuilt with its original media type. Parse or decode failures leave the
 * body unchanged and send a throttled event naming the exception class.
 */
package app.net.interceptor

import app.config.ConfigDecoder
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ResponseInterceptor : Interceptor {

    @JvmField
    var lastReportMillis = 0L

    /**
     * The body can be read only once, so its text is kept in bodyStr and a new body is always
     * built from it.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val mediaType = originalResponse.body?.contentType()
        var bodyStr = originalResponse.body?.string() ?: ""

        try {
            // Decode the embedded payload if present
            bodyStr = patchBody(bodyStr)
        } catch (e: Exception) {
            e.printStackTrace()
            val now = System.currentTimeMillis()
            // Report the failure at most once every 5 seconds
            if (now - lastReportMillis >= TimeUnit.SECONDS.toMillis(5)) {
                lastReportMillis = now
                val simpleName = e.javaClass.simpleName
                // Decode the event name in place
                val bytes = ByteArray(8)
                var index = 7
                while (index >= 1) {
                    val current = bytes[index]
                    val previous = index - 1
                    bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                bytes[0] = (-128 xor bytes[0].toInt()).toByte()
                val eventName = String(bytes, Charsets.UTF_8)
                EventDispatcher.dispatchEvent(
                    eventName,
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 145) to StringDecoder.decode(byteArrayOf(), 190),
                        StringPool.decode(byteArrayOf(), 12) to simpleName
                    )
                )
            }
        }

        return originalResponse.newBuilder()
            .body(bodyStr.toResponseBody(mediaType))
            .build()
    }

    /**
     * Throws when bodyStr or the decoded text is not valid JSON; intercept catches this and
     * returns the original text.
     */
    @Throws(Exception::class)
    fun patchBody(bodyStr: String): String {
        val rootJson = JSONObject(bodyStr)

        if (rootJson.has(StringDecoder.decode(byteArrayOf(), 172))) {
            val data = rootJson.getString(StringPool.decode(byteArrayOf(), 140))
            if (data.isNotEmpty()) {
                val decodeStr = ConfigDecoder.decode(data)
                val extractedJson = JSONObject(decodeStr)
                // Store the decoded JSON
                rootJson.put(StringPool.decode(byteArrayOf(), 17), extractedJson)
                // Re-serializes the whole object, so key order and spacing may differ from the
                // server's text.
                return rootJson.toString()
            }
        }
        // A missing field or an empty value returns the body untouched.
        return bodyStr
    }
}
