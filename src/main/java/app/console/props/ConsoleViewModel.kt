package app.console.props

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The debug console's state: [model] holds whether the debug marker is in place ([SyncDataCoroutine] syncs it). */
class ConsoleViewModel : ViewModel() {
    val model = SyncStatus()

    class SyncStatus : MutableLiveData<Boolean>() {
        fun setSyncStatus(present: Boolean) {
            postValue(present)
        }
    }
}
