package app.weather.data.source.remote.repository.weather

import app.core.http.HttpClientFactory
import app.core.location.repository.GeoResult
import app.weather.base.core.common.net.Response
import app.weather.data.source.remote.model.ResultWeatherDaily
import app.weather.data.source.remote.model.ResultWeatherHourly
import app.weather.data.source.remote.model.ResultWeatherMinutely
import app.weather.data.source.remote.model.ResultWeatherRealtime
import com.dn.common.core.data.resource.Resource
import com.dn.wc.base.network.entity.IpLocationV3Entity
import com.dn.wc.base.network.entity.OwnIpEntity
import com.dn.wc.base.network.entity.city.CityInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather data, asked of the weather server through Retrofit. The server's address is the setting
 * [SERVER_PROPERTY] (a system property, e.g. a server on this machine).
 */
class WeatherRepository private constructor(private val api: WeatherApi, private val server: String) {

    suspend fun getResponseWeatherRealtime(location: String): Response<ResultWeatherRealtime> =
        api.getRealtime(location)

    suspend fun getResponseWeatherHourly(location: String): Response<ResultWeatherHourly> = api.getHourly(location)

    suspend fun getResponseWeatherMinutely(location: String): Response<ResultWeatherMinutely> = api.getMinutely(location)

    suspend fun getResponseWeatherDaily(location: String, days: Int): Response<ResultWeatherDaily> =
        api.getDaily(location, days)

    /** The city of the device's IP address. */
    fun getIpLocation(): Flow<Resource<IpLocationV3Entity>> = flow { emit(resource(api.getIpLocation())) }

    /** The city of the device's own IP address, with until when it holds. */
    fun getOwnIp(): Flow<Resource<OwnIpEntity>> = flow { emit(resource(api.getOwnIp())) }

    /** The place of an area code (adcode). */
    suspend fun requestGeo(adcode: String): GeoResult =
        api.getGeo(adcode).result ?: throw IllegalStateException("no place for $adcode")

    /** The city at a place ("longitude,latitude"). */
    suspend fun getCity(location: String): CityInfo =
        api.getCity(location).result ?: throw IllegalStateException("no city at $location")

    private fun <T> resource(response: Response<T>): Resource<T> =
        response.result?.takeIf { response.status == "ok" }?.let { Resource.Success(it) }
            ?: Resource.Error(response.status, null)

    companion object {
        const val SERVER_PROPERTY = "weather.server"

        @Volatile
        private var instance: WeatherRepository? = null

        /** The repository for the server that the setting names now (made anew when the setting changes). */
        @JvmStatic
        fun getInstance(): WeatherRepository {
            val server = System.getProperty(SERVER_PROPERTY, "http://localhost/")
            return instance?.takeIf { it.server == server } ?: synchronized(this) {
                instance?.takeIf { it.server == server } ?: WeatherRepository(
                    Retrofit.Builder()
                        .baseUrl(server)
                        .client(HttpClientFactory.create(false, true))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(WeatherApi::class.java),
                    server
                ).also { instance = it }
            }
        }
    }
}
