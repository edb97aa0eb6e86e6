/*
 * Decodes a cached JSON string into an object of the given type, as an RxJava function, using the
 * app's shared Gson. A parsed object whose timestamp is not today gets refresh() before it is
 * logged and returned. Empty input, or a failure while parsing, yields null and logs an error.
 */
package app.cache.json

import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.anim.overlay.DateUtils
import app.crypto.xor.ByteStringDecoder
import io.reactivex.rxjava3.functions.Function
import app.crypto.xor.StringDecoder
import java.lang.reflect.Type

/**
 * Json 数据解析器
 */
class JsonDecoder<T : Timestamp, R>(@JvmField val key: String, @JvmField val type: Type) : Function<Any?, T?> {
    
    /**
     * Returns null for a null or empty string; a non-String input fails the cast before the try
     * block.
     */
    override fun apply(o: Any?): T? {
        // 如果存在，则尝试从 JSON 反序列化对象
        val value = o as String?
        var result: T? = null
        try {
            if (value != null && value.isNotEmpty()) {
                val gson = AppComponentHolder.appComponent.gson
                // Gson may return null here, so the checks below allow for it.
                result = gson.fromJson(value, type)  // 使用 Gson 反序列化

                // 如果时间戳不是今天，刷新时间
                if (DateUtils.isNotToday(result?.timeMillis) && result != null) {
                    result?.refresh()
                }
                // 输出缓存中的时间戳
                Logger.getLogger(StringDecoder.decode(byteArrayOf(), 191))
                    .info(StringDecoder.decode(byteArrayOf(), 28) + (result?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 57)) + StringDecoder.decode(byteArrayOf(), 247) + result?.timeMillis)
                Logger.getLogger(StringDecoder.decode(byteArrayOf(), 191))
                    .debug(StringDecoder.decode(byteArrayOf(), 16) + result?.toString())
            } else {
                // 记录错误日志
                Logger.getLogger(StringDecoder.decode(byteArrayOf(), 191))
                    .error(ByteStringDecoder.decode(byteArrayOf(), 130) + key + ByteStringDecoder.decode(byteArrayOf(), 1))
            }
        } catch (e: Exception) {
            // 记录错误日志
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 191))
                .error(ByteStringDecoder.decode(byteArrayOf(), 202) + e.message)
        }
        // Stays null on every path that logs an error.
        return result
    }
    
}
