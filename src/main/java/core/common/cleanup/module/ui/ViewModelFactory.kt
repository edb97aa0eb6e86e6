package core.common.cleanup.module.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.impl.HomeDataImpl

/** Makes the cleanup home's view model over the key-value store's home data. */
class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(HomeDataImpl()) as T
}
