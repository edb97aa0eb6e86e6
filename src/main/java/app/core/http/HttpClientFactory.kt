package app.core.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** Makes the app's HTTP clients: with request logging or not, retrying on connection failure or not. */
object HttpClientFactory {
    @JvmStatic
    fun create(logging: Boolean, retry: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)
        if (logging) builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        return builder.build()
    }
}
