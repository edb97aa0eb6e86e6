/*
 * Creates a new JunkViewModel on every request, whatever class is asked for.
 */
package app.cache.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkViewModel() as T
}
