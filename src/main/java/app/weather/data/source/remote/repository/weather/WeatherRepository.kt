package app.weather.data.source.remote.repository.weather

import app.core.http.HttpClientFactory
import app.weather.base.core.common.net.Response
import app.weather.data.source.remote.model.ResultWeatherRealtime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather data, asked of the weather server through Retrofit. The server's address is the setting
 * [SERVER_PROPERTY] (a system property, e.g. a server on this machine).
 */
class WeatherRepository private constructor(private val api: WeatherApi) {

    suspend fun getResponseWeatherRealtime(location: String): Response<ResultWeatherRealtime> =
        api.getRealtime(location)

    companion object {
        const val SERVER_PROPERTY = "weather.server"

        @Volatile
        private var instance: WeatherRepository? = null

        @JvmStatic
        fun getInstance(): WeatherRepository = instance ?: synchronized(this) {
            instance ?: WeatherRepository(
                Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_PROPERTY, "http://localhost/"))
                    .client(HttpClientFactory.create(false, true))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WeatherApi::class.java)
            ).also { instance = it }
        }
    }
}
