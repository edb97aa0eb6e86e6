/*
 * Creates CacheViewModel objects for a ViewModelProvider and throws IllegalArgumentException for
 * any other requested class.
 */
package app.cache.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.xor.StringDecoder

class CacheViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes for supertypes of CacheViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CacheViewModel::class.java)) {
            return CacheViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 3))
    }
}
