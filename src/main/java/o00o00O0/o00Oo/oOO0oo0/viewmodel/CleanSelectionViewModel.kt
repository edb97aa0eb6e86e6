package o00o00O0.o00Oo.oOO0oo0.viewmodel

import androidx.lifecycle.ViewModel as oo0OO0OO
import androidx.lifecycle.MutableLiveData as oo0o00oo_2
import androidx.lifecycle.ViewModelProvider as ooooooO0
import app.ui.base2.BaseViewModel
import app.func.MediaSection as MediaInfo
import app.model3.Outcome

class CleanSelectionViewModel : BaseViewModel() {
    val countLiveData = oo0o00oo_2<Int>()

    val itemsLiveData = oo0o00oo_2<MediaInfo>()

    val selectedItemsLiveData = oo0o00oo_2<Outcome>()

    var selectedCount = 0

    var currentItem: MediaInfo? = null

    class Factory : ooooooO0.Factory {
        override fun <T : oo0OO0OO> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CleanSelectionViewModel() as T
        }
    }
}
