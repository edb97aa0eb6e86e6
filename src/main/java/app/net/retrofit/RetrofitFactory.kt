package app.net.retrofit

import app.core.http.HttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The HTTP client of the Retrofit services, and the hook ([pinnedIds]) that may adjust a service's builder. */
object RetrofitFactory {

    fun interface Customizer {
        fun customize(service: Class<*>, builder: Retrofit.Builder)
    }

    var pinnedIds: Customizer? = null

    fun createClient(logging: Boolean, retry: Boolean): OkHttpClient = HttpClientFactory.create(logging, retry)
}
