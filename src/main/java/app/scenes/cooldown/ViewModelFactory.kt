/*
 * Creates CoolDownViewModel instances for a ViewModelProvider and rejects any other requested
 * class.
 */
package app.scenes.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.text.TextDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only CoolDownViewModel or one of its supertypes passes this check, which makes the
        // unchecked cast below hold.
        if (!modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 150))
        }
        return CoolDownViewModel() as T
    }
}
