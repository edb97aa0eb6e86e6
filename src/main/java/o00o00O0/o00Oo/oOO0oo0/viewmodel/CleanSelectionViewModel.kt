package o00o00O0.o00Oo.oOO0oo0.viewmodel

import O000O00O.o0OOoOo0.oo0OO0OO
import androidx.lifecycle.MutableLiveData as oo0o00oo_2
import O000O00O.o0OOoOo0.ooooooO0
import app.ui.base2.BaseViewModel
import app.clean.func.media.MediaInfo
import app.model3.Outcome

class CleanSelectionViewModel : BaseViewModel() {
    val countLiveData = oo0o00oo_2<Int>()

    val itemsLiveData = oo0o00oo_2<MediaInfo>()

    val selectedItemsLiveData = oo0o00oo_2<Outcome>()

    var selectedCount = 0

    var currentItem: MediaInfo? = null

    class Factory : ooooooO0.o00Oo {
        override fun <T : oo0OO0OO> oOo00Oo(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CleanSelectionViewModel() as T
        }
    }
}
