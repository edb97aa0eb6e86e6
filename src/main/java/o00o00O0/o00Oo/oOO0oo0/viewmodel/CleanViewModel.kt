/*
 * Holds a Metrics LiveData and a separate mutable uiState for a clean screen, and provides a
 * factory that builds the model.
 */
package o00o00O0.o00Oo.oOO0oo0.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.model3.Metrics

class CleanViewModel : BaseViewModel() {
    val items = MutableLiveData<Metrics>()

    /**
     * uiState starts as a fresh Metrics and is separate from items, so assigning one does not
     * update the other.
     */
    var uiState = Metrics()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and every call returns a new CleanViewModel.
            @Suppress("UNCHECKED_CAST")
            return CleanViewModel() as T
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized, calling a helper and discarding its result.
         */
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 199)
        }
    }
}
