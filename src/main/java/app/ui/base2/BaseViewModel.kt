package app.ui.base2

import StringPool.live.LifecycleData
import com.common.framework.mvvm.core.base.viewmodel.CoreViewModel
import com.project.app.keyed.LoadingState

abstract class BaseViewModel: CoreViewModel() {
    val finishEvent = LifecycleData<Boolean>()
    val loadingEvent = LifecycleData<LoadingState>()
}
