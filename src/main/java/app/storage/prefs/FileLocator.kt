package app.storage.prefs

import java.io.File

/** The file that a path names, for [FileText.readText]'s check (null for an empty path). */
object FileLocator {
    fun locate(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)
}
