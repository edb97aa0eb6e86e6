/*
 * Gives the junk detail page a new JunkDetailViewModel, whatever model class is asked for.
 */
package junkdetail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkDetailViewModel() as T
}
