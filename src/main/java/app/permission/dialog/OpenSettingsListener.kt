/*
 * Handles the settings button by starting an activity whose data URI names this app's package. It
 * then caches a decoded value under the dialog's message and dismisses the dialog.
 */
package app.permission.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.crypto.xor.ByteStringDecoder
import app.scenes.base.context.AppContext
import app.base.util.Init
import app.cache.store.CacheManager

class OpenSettingsListener(
    val fragment: PermissionDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only references the Init singleton so that it is loaded
        Init.instance
        val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), 66))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds an opaque URI: a decoded scheme, the package name as the scheme-specific part,
        // and no fragment.
        intent.data = Uri.fromParts(
            ByteStringDecoder.decode(byteArrayOf(), 141),
            AppContext.appContext().packageName,
            null
        )
        AppContext.context().startActivity(intent)

        // This runs after startActivity, so if the launch throws, the cache is left untouched and
        // the dialog stays open.
        CacheManager.instance.saveValue(
            fragment.message,
            ByteStringDecoder.decode(byteArrayOf(), 146)
        )

        fragment.dismiss()
    }
}
