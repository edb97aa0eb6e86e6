/*
 * Publishes the gallery's queried images to the view model's LiveData. On the first load only, it
 * registers a media-store observer that reruns the load in viewModelScope on every change. The
 * view model's contentObserver field holds that observer and keeps it from being registered twice.
 */
package app.changebg.compress

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.base.di.AppComponentHolder
import kotlinx.coroutines.launch

internal class LoadImagesSuspend(
    private val viewModel: GalleryViewModel
) {

    suspend fun load(){
        val list = viewModel.queryImages()
        viewModel.images.value = list
        // Reloads started by the observer skip this block, because the field is already set.
        if (viewModel.contentObserver == null) {
            val contentResolver = AppComponentHolder.baseAppComponent.context().contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Reload the images whenever the media store reports a change
            val contentObserver = ContentChangeObserver(
                {
                    viewModel.viewModelScope.launch {
                        LoadImagesSuspend(viewModel).load()
                    }
                }, Handler()
            )
            contentResolver.registerContentObserver(
                uri,
                true,
                contentObserver
            )
            viewModel.contentObserver = contentObserver
        }
    }
}
