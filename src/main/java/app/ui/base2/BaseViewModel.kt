package app.ui.base2

import androidx.lifecycle.MutableLiveData as LifecycleData
import com.common.framework.mvvm.core.base.viewmodel.CoreViewModel
import com.project.app.keyed.LoadingState

abstract class BaseViewModel: CoreViewModel() {
    val finishEvent = LifecycleData<Boolean>()
    val loadingEvent = LifecycleData<LoadingState>()
}
