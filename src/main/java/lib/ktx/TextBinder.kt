/*
 * Gives callers a view model's viewModelScope under two names; work launched there is cancelled
 * when the model is cleared.
 */
package lib.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object TextBinder {
    /** The view model's coroutine scope. */
    fun bind(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun createModel(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
