package app.camera.image

import android.util.Log

/**
 * The image pages' debug trace: each call writes its message to the log under one tag.
 * Callers reach it as [getImageCache], [holder], [imageCache] or [instance]; every name is the one trace.
 */
object ImageCacheAccess {

    private const val TAG = "ImageCache"

    @get:JvmName("imageCacheValue")
    val imageCache: ImageCacheAccess
        get() = this

    @get:JvmName("holderValue")
    val holder: ImageCacheAccess
        get() = this

    @JvmStatic
    fun getImageCache(): ImageCacheAccess = this

    @JvmStatic
    fun getHolder(): ImageCacheAccess = this

    @get:JvmName("instanceValue")
    val instance: ImageCacheAccess
        get() = this

    fun instance(): ImageCacheAccess = this

    @JvmStatic
    fun getInstance(): ImageCacheAccess = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logMessage(message: String) = log(message)
    fun record(message: String) = log(message)
    fun track(message: String) = log(message)
    fun markSource(message: String) = log(message)
    fun update(message: String) = log(message)
    fun cache(message: String) = log(message)
    fun put(message: String) = log(message)
    fun save(message: String) = log(message)
    fun load(message: String) = log(message)
    fun remove(message: String) = log(message)
}
