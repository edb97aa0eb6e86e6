/*
 * Holds gallery state for the UI. It passes bucket and paged media requests to GalleryRepository
 * inside viewModelScope coroutines. It also exposes the repository's own LiveData objects by
 * reference, so anything the repository writes into them reaches this ViewModel's observers.
 */
package app.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import app.crypto.xor.StringDecoder
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.gallery.media.model.Item
import app.gallery.media.model.Label
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch

class GalleryViewModel(
    @JvmField val repository: GalleryRepository
) : BaseViewModel() {
    @JvmField
    val buckets: MutableLiveData<List<Item>> = repository.mediaData
    @JvmField
    val mediaItems: MutableLiveData<List<Label>> = repository.bucketsData

    fun getBuckets(context: Context) {
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // method returns at once, and callers can only see results through the exposed LiveData.
        viewModelScope.launch {
            repository.getBuckets(context)
        }
    }

    /**
     * The paging arguments go to the repository unchanged and are not range-checked here.
     */
    fun getMediaData(context: Context, bucketId: String, page: Int, pageSize: Int, sortOrder: String) {
        viewModelScope.launch {
            repository.getMediaData(context, bucketId, page, pageSize, sortOrder)
        }
    }

    /**
     * Lets a ViewModelProvider build this ViewModel with a repository argument.
     */
    class Factory(@JvmField val repository: GalleryRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 64)
        }
    }
}
