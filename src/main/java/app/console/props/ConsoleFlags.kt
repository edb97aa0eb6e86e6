package app.console.props

import app.base.ui.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData as LifecycleData

class ConsoleFlags : BaseViewModel() {
    @JvmField
    val updateFlag = LifecycleData<Boolean>()
}
