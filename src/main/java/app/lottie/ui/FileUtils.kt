package app.lottie.ui

import android.content.Context
import java.io.File

/** Where the camera tools keep their photos. */
object FileUtils {
    /** The app's first media folder on external storage, made if missing; the app's files folder without one. */
    fun getOutputDirectory(context: Context): File {
        val mediaDir = context.externalMediaDirs.firstOrNull()?.also { it.mkdirs() }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else context.filesDir
    }
}
