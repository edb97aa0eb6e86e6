package app.ui.base2

import androidx.lifecycle.MutableLiveData as LifecycleData
import lib.ktx.TextBinder
import com.project.app.keyed.LoadingState

abstract class ActivityViewModel: BaseViewModel() {
    val closeEvent = LifecycleData<Boolean>()
    val dialogEvent = LifecycleData<LoadingState>()

    val lazyModel by lazy { TextBinder.createModel(this) }
}
