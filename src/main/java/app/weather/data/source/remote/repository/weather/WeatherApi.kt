package app.weather.data.source.remote.repository.weather

import app.core.location.repository.GeoResult
import app.weather.base.core.common.net.Response
import app.weather.data.source.remote.model.ResultWeatherDaily
import app.weather.data.source.remote.model.ResultWeatherHourly
import app.weather.data.source.remote.model.ResultWeatherMinutely
import app.weather.data.source.remote.model.ResultWeatherRealtime
import com.dn.wc.base.network.entity.IpLocationV3Entity
import com.dn.wc.base.network.entity.OwnIpEntity
import com.dn.wc.base.network.entity.city.CityInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's requests; a location is "longitude,latitude". */
interface WeatherApi {
    @GET("weather/realtime")
    suspend fun getRealtime(@Query("location") location: String): Response<ResultWeatherRealtime>

    @GET("weather/hourly")
    suspend fun getHourly(@Query("location") location: String): Response<ResultWeatherHourly>

    @GET("weather/minutely")
    suspend fun getMinutely(@Query("location") location: String): Response<ResultWeatherMinutely>

    @GET("weather/daily")
    suspend fun getDaily(@Query("location") location: String, @Query("dailysteps") days: Int): Response<ResultWeatherDaily>

    @GET("location/ip")
    suspend fun getIpLocation(): Response<IpLocationV3Entity>

    @GET("location/ownip")
    suspend fun getOwnIp(): Response<OwnIpEntity>

    @GET("location/geo")
    suspend fun getGeo(@Query("adcode") adcode: String): Response<GeoResult>

    @GET("location/city")
    suspend fun getCity(@Query("location") location: String): Response<CityInfo>
}
