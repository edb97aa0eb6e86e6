package app.ui.base3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class LaunchViewModel : ViewModel() {

    // Errors thrown by the block are printed instead of being rethrown.
    fun <T> launch(block: suspend () -> T) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
