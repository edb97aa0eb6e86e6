/*
 * Handles the confirm button by caching a decoded value under the dialog's message, then
 * dismissing the dialog.
 */
package app.permission.dialog

import android.view.View
import app.cache.store.CacheManager
import app.crypto.xor.StringDecoder

class ConfirmClickListener(
    val fragment: PermissionDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog's message string serves as the cache key.
        CacheManager.instance.saveValue(
            fragment.message,
            StringDecoder.decode(byteArrayOf(), 251)
        )

        fragment.dismiss()
    }
}
