package app.storage.prefs

import android.os.Environment

/** The shared storage's root, as the app's folders (`getAppRootPath`, `getAppSubPath`) are made under it. */
object EcLayoutEmptyScreenBinding {
    /** The external storage's path while it is mounted, else "". */
    @JvmStatic
    fun getSdPath(): String =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
}
