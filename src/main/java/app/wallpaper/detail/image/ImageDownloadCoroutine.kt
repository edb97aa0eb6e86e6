/*
 * Fetches the current item's image over HTTP and hands the decoded bitmap to the activity-scoped
 * view model, with the response closed by use after decoding.
 */
package app.wallpaper.detail.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.camera.cartoon.model.FaceRecord
import app.camera.image.ImageCacheAccess
import app.core.http.HttpClientFactory as OkHttpClientProvider
import app.wallpaper.model.BitmapHolder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import okhttp3.Request

/**
 * Downloads the image of the current item and passes the decoded bitmap to the shared view model.
 */
class ImageDownloadCoroutine(private val detailFragment: WallpaperDetailFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Requires position to be a valid index into items and that entry to be a FaceRecord;
        // otherwise the lookup or cast throws.
        val record = detailFragment.items[detailFragment.position] as FaceRecord
        val request = Request.Builder().url(record.imagePath).build()
        val client = OkHttpClientProvider.create(false, false)
        val bitmap: Bitmap? = client.newCall(request).execute().use { response ->
            ImageCacheAccess.imageCache.log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 242))
            val body = response.body
            // A missing body passes null to decodeStream, which returns null; that null is still
            // posted below.
            val decoded = BitmapFactory.decodeStream(body?.byteStream())
            ImageCacheAccess.imageCache.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 163))
            decoded
        }
        (detailFragment.activityViewModelLazy.value as BitmapHolder).bitmap.postValue(bitmap)
    }
}
