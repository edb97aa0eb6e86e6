/*
 * Builds NewsSingleViewModel with a fresh ActionHandler for ViewModelProvider; any other class
 * throws IllegalArgumentException.
 */
package app.feed.ui.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.xor.StringDecoder
import app.news.impl.feed.data.ActionHandler

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as LaunchViewModel.
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(ActionHandler()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 6))
    }
}
