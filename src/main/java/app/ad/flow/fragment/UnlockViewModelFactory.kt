/*
 * ViewModel factory that throws IllegalArgumentException unless modelClass is assignable from
 * AdFlowFragment, then returns a new AdFlowFragment cast to the requested type.
 */
package app.ad.flow.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.StringCodec

class UnlockViewModelFactory :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AdFlowFragment::class.java)) {
            throw IllegalArgumentException(StringCodec.decode(byteArrayOf(), 203))
        }
        @Suppress("UNCHECKED_CAST")
        return AdFlowFragment() as T
    }
}
