package app.camera.image

import android.util.Log

/**
 * The debug log of the camera, background-change and wallpaper pages: each call writes its message to the log under
 * one tag. The pages reach it as instance, holder or imageCache and call it by several verbs.
 */
object ImageCacheAccess {
    private const val TAG = "ImageCacheAccess"

    @get:JvmName("imageCacheRef")
    val imageCache: ImageCacheAccess get() = this

    @get:JvmName("holderRef")
    val holder: ImageCacheAccess get() = this

    @get:JvmName("instanceRef")
    val instance: ImageCacheAccess get() = this

    @JvmStatic
    fun getImageCache(): ImageCacheAccess = this

    @JvmStatic
    fun getInstance(): ImageCacheAccess = this

    @JvmStatic
    fun getHolder(): ImageCacheAccess = this

    fun instance(): ImageCacheAccess = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logMessage(message: String) = log(message)
    fun debug(message: String) = log(message)
    fun record(message: String) = log(message)
    fun track(message: String) = log(message)
    fun markSource(message: String) = log(message)
    fun remove(message: String) = log(message)
    fun cache(message: String) = log(message)
    fun save(message: String) = log(message)
    fun put(message: String) = log(message)
    fun load(message: String) = log(message)
    fun update(message: String) = log(message)
    fun addLog(message: String) = log(message)
}
