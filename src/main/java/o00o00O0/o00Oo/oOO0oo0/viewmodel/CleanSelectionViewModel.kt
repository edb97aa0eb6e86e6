/*
 * Holds selection state for a clean screen. LiveData carries a count, a media item and a selection
 * outcome, while selectedCount and currentItem are plain properties read directly.
 */
package o00o00O0.o00Oo.oOO0oo0.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.func.MediaSection as MediaInfo
import app.model3.Outcome

class CleanSelectionViewModel : BaseViewModel() {
    val countLiveData = MutableLiveData<Int>()

    val itemsLiveData = MutableLiveData<MediaInfo>()

    val selectedItemsLiveData = MutableLiveData<Outcome>()

    /**
     * Assigning selectedCount notifies no observer. ShareClickListener reads it when reporting a
     * share.
     */
    var selectedCount = 0

    var currentItem: MediaInfo? = null

    /**
     * The factory ignores modelClass and always returns a new CleanSelectionViewModel, which the
     * caller receives as whatever T it asked for.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CleanSelectionViewModel() as T
        }
    }
}
