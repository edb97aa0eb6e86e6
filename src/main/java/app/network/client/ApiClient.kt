/*
 * Builds a Retrofit service proxy over a newly configured OkHttp client on each createService
 * call. Every client shares one lazily created Dispatcher, bypasses system proxies, caches
 * responses on disk and adds a fixed header carrying the device SDK level. Bodies are logged only
 * when EnvironmentCheck reports active. The caller's optionsBlock runs last, so it can override
 * any of these settings before the client is built.
 */
package app.network.client

import android.os.Build
import app.storage.prefs.AppContext
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.network.client.adapter.ResultCallAdapterFactory
import app.platform.support.runtime.env.EnvironmentCheck
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import support.text.StringPool
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Created on first use and reused by every client, so all services share one request queue and
     * its concurrency limits.
     */
    private val dispatcher = lazy {
        Dispatcher()
    }

    fun <T> createService(baseUrl: String, clazz: Class<T>, optionsBlock: Consumer<OkHttpClient.Builder>?): T {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher.value)
        builder.proxySelector(NoProxySelector())
        // The disk cache lives in a subdirectory of the app's cache dir and is capped at
        // 1024*1024*10 = 10,485,760 bytes.
        val cacheFile = File(AppContext.context.cacheDir, StringPool.decode(byteArrayOf(), 79))
        builder.cache(Cache(cacheFile, (1024 * 1024 * 10).toLong()))
        // The header value is a decoded prefix followed by the SDK level and a semicolon, for
        // example the prefix then "30;" on SDK 30.
        builder.addInterceptor(HeaderInterceptor(StringBuilder().apply {
            append(StringPool.decode(byteArrayOf(), 219))
            append(Build.VERSION.SDK_INT)
            append(';')
        }.toString()))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Connecting must succeed within 10 seconds, while writes and reads may each stall for up
        // to 300 seconds.
        builder.writeTimeout(5 * 60L, TimeUnit.SECONDS)
        builder.readTimeout(5 * 60L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.setLevel(if (EnvironmentCheck.isActive()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(loggingInterceptor)
        // Runs after the defaults so callers can replace or extend them. Passing null keeps the
        // defaults unchanged.
        optionsBlock?.accept(builder)

        val okClient = builder.build()

        // Retrofit consults call adapter factories in registration order, so the RxJava factory is
        // tried before ResultCallAdapterFactory.
        val retrofit = Retrofit.Builder()
            .client(okClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo.oOo00Oo.oOOoooOo_3))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory(null))
            .build()
        return retrofit.create(clazz)
    }

    class HeaderInterceptor(private val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // An empty value forwards the original request untouched. Otherwise header() replaces
            // any existing header of that name, and the method and body are carried over.
            return if (headerValue.isNotEmpty()) {
                val request = original.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 146), headerValue)
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            } else chain.proceed(original)
        }
    }

    // Always connects directly, ignoring any system proxy.
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            return arrayOf(Proxy.NO_PROXY).asList()
        }

        /**
         * No proxy is ever returned, so there is no failed proxy to record.
         */
        override fun connectFailed(uri: URI, sa: SocketAddress?, ioe: IOException?) {}
    }

}
