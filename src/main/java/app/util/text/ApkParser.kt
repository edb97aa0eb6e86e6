package app.util.text

import android.content.Context
import android.content.pm.ApplicationInfo

/** Reads an installer file (.apk) on storage: the application it holds, for its label, icon and package name. */
object ApkParser {

    /** The application of the archive at [path], with its paths set so that its label and icon can be loaded; null when unreadable. */
    fun getApplicationInfo(context: Context, path: String): ApplicationInfo? {
        val info = context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
        info.sourceDir = path
        info.publicSourceDir = path
        return info
    }
}
