package app.core.xlog

import java.io.File
import java.io.FileFilter

/** The xlog files among the app's files: the ones that the log flush copies to the logs folder. */
object LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xlog")
}
