/*
 * Fetches the server's current time over HTTP and returns it as whole seconds in a string. One
 * lazily created instance, shared through getInstance, holds an OkHttpClient with 3-second read
 * and write timeouts. fetchServerTime makes a blocking call, parses the JSON body with Gson into
 * TimeResponse, and takes the time from its nested TimeData.
 */
package app.lottery.holder

import android.util.Log
import app.crypto.text.TextDecoder
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.Request
import app.crypto.xor.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * 获取时间戳（秒）
 */
class TimeClient {
    /**
     * Built once in init from builder, so replacing builder afterwards does not change the client.
     */
    val client: OkHttpClient
    var builder: OkHttpClient.Builder = OkHttpClient.Builder()
        .readTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)

    init {
        client = builder.build()
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), 140)
    }

    /**
     * 获取服务端时间信息。
     * @return 服务端返回的时间戳字符串（秒）
     */
    fun fetchServerTime(): String {
        val request = Request.Builder().url(StringDecoder.decode(byteArrayOf(), 22)).build()
        // execute blocks until the response arrives or a timeout throws, so callers need a
        // background thread.
        val response = client.newCall(request).execute()
        val str: String? = response.body?.string()
        val string: TimeData? = Gson().fromJson<TimeResponse>(str, TimeResponse::class.java).data
        // A body without a data object throws NullPointerException here.
        val time: String? = string!!.time
        Log.d(TextDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 30) + time)
        // The value is treated as milliseconds: "1234567" becomes 1234 after integer division, and
        // a null or non-numeric time throws NumberFormatException.
        return (java.lang.Long.parseLong(time) / 1000L).toString()
    }

    companion object {
        /**
         * The synchronized lazy delegate creates exactly one TimeClient even when first reached
         * from several threads.
         */
        @get:JvmName("instanceValue")
        private val instance: TimeClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeClient() }

        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 67)
            TextDecoder.decode(byteArrayOf(), 233)
        }

        fun getInstance(): TimeClient  =  instance
    }
}
