package app.networktest

import O000O00O.o0OOoOo0.oo0OO0OO
import O000O00O.o0OOoOo0.ooooooO0
import app.crypto.xor.StringDecoder

class NetworkTestViewModelFactory : ooooooO0.o00Oo {
    override fun <T : oo0OO0OO> oOo00Oo(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 226))
        }
        @Suppress("UNCHECKED_CAST")
        return NetworkTestViewModel() as T
    }
}
