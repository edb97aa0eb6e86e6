/*
 * Supplies PhraseViewModel to a ViewModelProvider: any requested class that PhraseViewModel can be
 * assigned to gets a new instance, and every other class raises IllegalArgumentException.
 */
package app.phrase.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.StringCodec

class PhraseViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringCodec.decode(byteArrayOf(), 214))
    }

}
