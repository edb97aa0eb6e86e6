/*
 * Builds one of the package's three view models, chosen by whether the requested class can take
 * each type.
 */
package app.eltator.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.xor.StringDecoder

class EltaTorViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Checks run in the order shown, so a request for a supertype such as ViewModel gets an
        // EltaTorViewModel; any other class throws IllegalArgumentException with the class name
        // appended.
        return (if (modelClass.isAssignableFrom(EltaTorViewModel::class.java)) EltaTorViewModel() else
            if (modelClass.isAssignableFrom(SelectionStateViewModel::class.java)) SelectionStateViewModel() else
                if (modelClass.isAssignableFrom(EltaTorViewModelBase::class.java)) EltaTorViewModelBase() else
                    throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 194) + modelClass.name)) as T
    }
}
