package app.base.framework.lib.util.log

import android.content.Context

/**
 * The log output of a process: the app's [context], the process's [tag] and whether debug lines are written
 * ([debug]). [run] puts it in force; the xlog appender that it would open is the stand-in's, which writes no file.
 */
class OutputConfig(val context: Context, val tag: String, val debug: Boolean) : Runnable {
    override fun run() {}
}
