/*
 * Adds close and dialog LiveData events to the base view model, plus a binder model built on first
 * access.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import lib.ktx.TextBinder
import com.project.app.keyed.LoadingState

abstract class ActivityViewModel: BaseViewModel() {
    val closeEvent = MutableLiveData<Boolean>()
    val dialogEvent = MutableLiveData<LoadingState>()

    val lazyModel by lazy { TextBinder.createModel(this) }
}
