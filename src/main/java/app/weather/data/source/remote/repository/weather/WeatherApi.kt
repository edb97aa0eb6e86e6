package app.weather.data.source.remote.repository.weather

import app.weather.base.core.common.net.Response
import app.weather.data.source.remote.model.ResultWeatherRealtime
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's requests; a location is "longitude,latitude". */
interface WeatherApi {
    @GET("weather/realtime")
    suspend fun getRealtime(@Query("location") location: String): Response<ResultWeatherRealtime>
}
