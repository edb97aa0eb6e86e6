package app.console.props

import app.base.ui.mvvm.BaseViewModel
import app.pool.lifecycle.LifecycleData

class ConsoleFlags : BaseViewModel() {
    @JvmField
    val updateFlag = LifecycleData<Boolean>()
}
