/*
 * Handles an error from the config fetch. It records the failure time and logs an event whose
 * parameters depend on the exception type. It then passes the throwable and a message to error on
 * the object from OnlineConfig2.getApiService(). The event name and the message are rebuilt from
 * byte arrays on every call.
 */
package app.config

import android.net.ParseException
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import base.util.common.event.EventParamsFactory
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException
import app.crypto.text.TextDecoder

object ErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Posted first, so the timestamp updates even if a later step throws.
        OnlineConfig2.lastUpdated.postValue(System.currentTimeMillis())

        // 解码上报事件名
        val eventBytes = ByteArray(6)
        // Walks down from the last byte, so each byte is XORed with its predecessor before that
        // predecessor changes. Walking upward would read bytes that had already changed. Byte 0 is
        // then XORed with a constant.
        var index = 5
        while (index >= 1) {
            val previous = index - 1
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[previous].toInt()).toByte()
            index = previous
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 157).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)

        // The first matching branch wins. HttpException adds its status code, and
        // ApiResponseException appends its respCode to the value. Any other throwable gets the
        // fixed else pair.
        val mapOf = when (it) {
            is HttpException -> EventParamsFactory.create(StringDecoder.decode(ByteArray(0), 105) to it.code().toString())
            is JsonParseException -> EventParamsFactory.create(StringDecoder.decode(ByteArray(0), 151) to StringDecoder.decode(ByteArray(0), 113))
            is JSONException -> EventParamsFactory.create(TextDecoder.decode(ByteArray(0), 151) to TextDecoder.decode(ByteArray(0), 63))
            is ParseException -> EventParamsFactory.create(StringDecoder.decode(ByteArray(0), 242) to StringDecoder.decode(ByteArray(0), 46))
            is ConnectException -> EventParamsFactory.create(TextDecoder.decode(ByteArray(0), 60) to TextDecoder.decode(ByteArray(0), 127))
            is UnknownHostException -> EventParamsFactory.create(TextDecoder.decode(ByteArray(0), 58) to TextDecoder.decode(ByteArray(0), 96))
            is ApiResponseException -> EventParamsFactory.create(StringDecoder.decode(ByteArray(0), 234) to StringDecoder.decode(ByteArray(0), 62) + it.respCode)
            else -> EventParamsFactory.create(TextDecoder.decode(ByteArray(0), 83) to StringDecoder.decode(ByteArray(0), 157))
        }

        EventDispatcher.logEvent(eventName, mapOf)
        val logger = OnlineConfig2.getApiService()

        // 解码日志信息
        val messageBytes = ByteArray(12)
        // The same descending XOR chain as the event name, over 12 bytes, with its own constant
        // for byte 0.
        var position = 11
        while (position >= 1) {
            val previous = position - 1
            messageBytes[position] = (messageBytes[position].toInt() xor messageBytes[previous].toInt()).toByte()
            position = previous
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 86).toByte()
        logger.error(it, String(messageBytes, Charsets.UTF_8))
    }
}
