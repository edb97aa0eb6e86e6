package app.core.util.check

import java.io.File

/** Tells whether a media row's file path can be shown: the file is still there. */
object PathFilter {
    fun isValid(path: String): Boolean = File(path).isFile
}
