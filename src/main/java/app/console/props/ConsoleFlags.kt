package app.console.props

import ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData as LifecycleData

class ConsoleFlags : BaseViewModel() {
    @JvmField
    val updateFlag = LifecycleData<Boolean>()
}
