package app.networktest

import androidx.lifecycle.ViewModel as oo0OO0OO
import androidx.lifecycle.ViewModelProvider as ooooooO0
import app.crypto.xor.StringDecoder

class NetworkTestViewModelFactory : ooooooO0.Factory {
    override fun <T : oo0OO0OO> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 226))
        }
        @Suppress("UNCHECKED_CAST")
        return NetworkTestViewModel() as T
    }
}
