/*
 * Opens an image picker. On click, it builds an intent from a decoded action string and the
 * external images content URI. It starts that intent for a result under the fragment's pick-image
 * request code, so the result comes back to the fragment.
 */
package app.gallery

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import app.crypto.xor.StringDecoder

class PickImageClickListener(
    private val fragment: MagnifierFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 89),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        fragment.startActivityForResult(intent, fragment.pickImageRequestCode)
    }
}
