/*
 * Fetches wallpaper and image configuration by signing freshly built device parameters on each
 * call and returning the response's data field.
 */
package camera.http.repository

import app.config.buildDeviceParams
import app.config.signParams
import app.model5.ConfigService
import app.model5.ImageConfig
import app.model5.ServiceLocator
import app.model5.WallpaperConfig

class ImageNetDataRepository {

    /**
     * Created on first access, then reused by both fetch methods.
     */
    private val api: ConfigService by lazy {
        ServiceLocator.instance.value.service.value.create(ConfigService::class.java)
    }

    suspend fun getWallpaperDataFromNet(): WallpaperConfig? {
        // The signed string is sent as the value query parameter.
        val encrypted = signParams(buildDeviceParams())
        return api.getWallpaperConfig(encrypted).data
    }

    suspend fun getImageDataFromNet(): ImageConfig? {
        val encrypted = signParams(buildDeviceParams())
        return api.getImageConfig(encrypted).data
    }
}
