/*
 * Retrofit endpoints fetching wallpaper and image configuration, each passing one string as the
 * value query parameter.
 */
package app.model5

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {
    @GET("wallCfg/v1")
    suspend fun getWallpaperConfig(@Query("value") value: String): ApiResponse<WallpaperConfig>

    @GET("imgCfg/v1")
    suspend fun getImageConfig(@Query("value") value: String): ApiResponse<ImageConfig>
}
