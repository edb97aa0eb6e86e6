/*
 * Holds splash progress as a percentage, fed by loadTimeoutCoroutine, together with the job that
 * runs it.
 */
package app.launch.action.splash

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.Job

class SplashViewModel() : BaseViewModel() {

    val progress = MutableLiveData<Float>()
    /**
     * The owner sets this; it stays null until then.
     */
    var job: Job? = null

    /**
     * Cancelling here stops a running progress loop once the ViewModel goes away.
     */
    override fun onCleared() {
        job?.let {
            it.cancel()
        }
    }

}
