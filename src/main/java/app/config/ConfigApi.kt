package app.config

import app.model5.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The online config service that [OnlineConfig2] builds: one signed request gives the whole [OnlineConfig]. */
interface ConfigApi {
    @GET("olCfg/v1")
    fun fetch(@Query("value") value: String?): Observable<ApiResponse<OnlineConfig>>

    /** The AT config (app.config.remote.ConfigLoader): the same signed request on its own path. */
    @GET("atCfg/v1")
    fun fetchConfig(@Query("value") value: String?): Observable<ApiResponse<ActionReport>>
}
