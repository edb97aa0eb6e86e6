/*
 * Supplies ViewModelProvider with a new NetworkTestViewModel, and throws IllegalArgumentException
 * for any requested class that a NetworkTestViewModel cannot be assigned to.
 */
package app.networktest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.xor.StringDecoder

class NetworkTestViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 226))
        }
        // The guard above makes T a supertype of NetworkTestViewModel, so this cast holds at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        return NetworkTestViewModel() as T
    }
}
