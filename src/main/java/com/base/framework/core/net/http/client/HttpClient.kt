/*
 * Runs plain GET requests through one shared OkHttp client with 10-second connect and read
 * timeouts. get wraps the blocking call in an Observable that runs on the IO scheduler and emits
 * the body text once.
 */
package com.base.framework.core.net.http.client

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Plain GET requests: [get] fetches the body of a URL on the IO threads. */
class HttpClient private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun get(url: String): Observable<String> = Observable.fromCallable {
        // Any non-2xx status becomes an IOException, which reaches the subscriber as onError; use
        // closes the response either way.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            // A response without a body emits an empty string rather than failing.
            response.body?.string() ?: ""
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val shared by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = shared
    }
}
