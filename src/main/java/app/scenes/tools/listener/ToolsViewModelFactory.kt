package app.scenes.tools.listener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tools.ToolListSource

/** Makes the tools tab's view model over the tool list. */
class ToolsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ToolsViewModel(ToolListSource()) as T
}
