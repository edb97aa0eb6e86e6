package o00o00O0.o00Oo.oOO0oo0.viewmodel

import androidx.lifecycle.ViewModel as oo0OO0OO
import androidx.lifecycle.MutableLiveData as oo0o00oo_2
import androidx.lifecycle.ViewModelProvider as ooooooO0
import app.ui.base2.BaseViewModel
import app.model3.Metrics

class CleanViewModel : BaseViewModel() {
    val items = oo0o00oo_2<Metrics>()

    var uiState = Metrics()

    class Factory : ooooooO0.Factory {
        override fun <T : oo0OO0OO> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CleanViewModel() as T
        }
    }

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 199)
        }
    }
}
