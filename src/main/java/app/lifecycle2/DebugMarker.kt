package app.lifecycle2

import app.base.di.AppComponentHolder
import java.io.File

/** Tells whether the debug marker file is in the app's external files folder (a tester puts it there). */
object DebugMarker {
    private const val FILE_NAME = "debug.marker"

    @JvmStatic
    fun isMarkerPresent(): Boolean {
        val dir = AppComponentHolder.baseAppComponent.application().getExternalFilesDir(null) ?: return false
        return File(dir, FILE_NAME).exists()
    }
}
