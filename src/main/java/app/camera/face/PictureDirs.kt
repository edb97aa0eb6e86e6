/*
 * Builds the absolute path of a subfolder in the app's external Pictures directory, recomputed on
 * each read of PICTURES_PATH.
 */
package app.camera.face

import android.os.Environment
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher
import java.io.File

object PictureDirs {

    init {
        // Decoded when the class loads; the results are not kept
        StringDecoder.decode(byteArrayOf(), 251)
        StringDecoder.decode(byteArrayOf(), 6)
        StringCipher.decrypt(byteArrayOf(), 248)
        StringDecoder.decode(byteArrayOf(), 43)
    }

    val PICTURES_PATH: String
        get() {
            // When getExternalFilesDir returns null, File takes the child name alone, so
            // absolutePath resolves it against the working directory.
            val alumDir = File(
                AppComponentHolder.baseAppComponent.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
                StringCipher.decrypt(byteArrayOf(), 162)
            ).absolutePath
            return alumDir
        }

}
