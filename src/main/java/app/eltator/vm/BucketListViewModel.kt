/*
 * Holds a gallery repository and exposes its media LiveData as buckets, with a nested factory that
 * builds the view model around a given repository.
 */
package app.eltator.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.media.model.Item
import app.gallery.viewmodel.GalleryRepository
import app.ui.base2.BaseViewModel

@Suppress("FunctionName", "PrivatePropertyName", "LocalVariableName", "LeakingThis")
class BucketListViewModel(val repository: GalleryRepository) : BaseViewModel() {

    /**
     * Refers to the repository's own LiveData object, so observers here see the repository's
     * values directly.
     */
    val buckets: MutableLiveData<List<Item>> = repository.mediaData

    class BucketListViewModelFactory(val repository: GalleryRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so each call builds a new BucketListViewModel with the
            // factory's repository.
            return BucketListViewModel(repository) as T
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
