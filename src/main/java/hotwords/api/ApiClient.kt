/*
 * Lazily builds the hot-words Retrofit service on first access of apiService. The decoded base URL
 * gets a trailing slash if it lacks one. Responses are parsed with the shared Gson instance, calls
 * go through a call adapter built with the default dispatcher, and the HTTP client comes from
 * RetrofitFactory.
 */
package hotwords.api

import app.core.delegate.Lazies
import app.core.dispatch.CallDispatchers
import net.rx.adapter.CallAdapterFactories
import app.net.retrofit.RetrofitFactory
import app.util.text.StringOps
import app.crypto.xor.StringDecoder
import json.GsonProvider

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    val apiService by Lazies.create {
        val baseUrl = StringDecoder.decode(byteArrayOf(), 103)
        // Retrofit requires the base URL to end with a slash
        val url = if (baseUrl.length > 0 && baseUrl[baseUrl.length - 1] != '/')
            StringOps.concat(baseUrl, "/") else baseUrl
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                GsonConverterFactory.create(GsonProvider.gson())
            )
            .addCallAdapterFactory(
                CallAdapterFactories
                    .create(CallDispatchers.DEFAULT)
            ).client(RetrofitFactory.createClient(true, true)).apply {
                // When pinnedIds is null, the builder is used without this customization.
                RetrofitFactory.pinnedIds
                    ?.customize(HotWordsApi::class.java, this)
            }
            .build().create(HotWordsApi::class.java)
    }
}
