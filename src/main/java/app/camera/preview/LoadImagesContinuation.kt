/*
 * Keeps the view model's photos list current. Each call launches a coroutine that queries the
 * images and posts the result. The first call also registers an observer whose callback calls
 * loadImages again.
 */
package app.camera.preview

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PhotoViewModel.loadImages() {
    viewModelScope.launch {
        val images = queryImages()
        photos.postValue(images)
        // Register once; any change in the external image store reloads the list
        if (contentObserver == null) {
            val contentResolver = getApplication<Application>().contentResolver
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentObserver = MediaChangeObserver({
                loadImages()
            }, Handler())
            // Passing true also reports changes to URIs under the images collection, not just the
            // collection URI itself.
            contentResolver.registerContentObserver(uri, true, contentObserver)
            this@loadImages.contentObserver = contentObserver
        }
    }
}
