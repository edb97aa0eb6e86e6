package app.base.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Runs [block] on the main thread outside any view model (ScenesInitializer's start); a failure is printed. */
fun <T> launchScope(block: suspend () -> T): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
