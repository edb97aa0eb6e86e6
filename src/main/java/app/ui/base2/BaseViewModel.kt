/*
 * Holds the finish and loading LiveData events that the binding fragment and activity base classes
 * observe.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import com.common.framework.mvvm.core.base.viewmodel.CoreViewModel
import com.project.app.keyed.LoadingState

abstract class BaseViewModel: CoreViewModel() {
    val finishEvent = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<LoadingState>()
}
