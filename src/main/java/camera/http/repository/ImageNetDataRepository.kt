package camera.http.repository

import app.config.RequestSigner
import app.model5.ConfigService
import app.model5.ImageConfig
import app.model5.ServiceLocator
import app.model5.WallpaperConfig

class ImageNetDataRepository {

    private val api: ConfigService by lazy {
        ServiceLocator.instance.retrofit.create(ConfigService::class.java)
    }

    suspend fun getWallpaperDataFromNet(): WallpaperConfig? {
        val encrypted = RequestSigner.signParams(RequestSigner.buildDeviceParams())
        return api.getWallpaperConfig(encrypted).data
    }

    suspend fun getImageDataFromNet(): ImageConfig? {
        val encrypted = RequestSigner.signParams(RequestSigner.buildDeviceParams())
        return api.getImageConfig(encrypted).data
    }
}
