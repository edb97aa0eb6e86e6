package app.base.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeUtil {
    fun <T> launchScope(viewModel: ViewModel, block: suspend () -> T): Job {
        return viewModel.viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
