/*
 * Finds files on mounted external storage whose names end in a decoded suffix and turns each into
 * a DownloadInfo. scanApkFiles walks the tree through collectFiles, using SuffixFileFilter so that
 * directories are always entered and only matching files are kept. It then reads each file's
 * package data with ApkParser to fill in label, icon and package name, along with size and
 * modification time.
 */
package app.storage4

import android.content.Context
import android.os.Environment
import app.base.di.AppComponentHolder
import app.crash.DebugLog
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.data.page.dao.DownloadInfo
import app.util.text.ApkParser
import app.util.text.FileUtils
import java.io.File
import java.io.FileFilter

object StorageScanner {

    private val tag = StringDecoder.decode(byteArrayOf(), 137)

    // Walk [root], accumulate files whose name matches the predicate [accept], into [sink].
    fun collectFiles(sink: MutableList<File>, root: File?, accept: FileFilter) {
        if (root == null || !root.exists()) return
        // A file reaching this line is added without calling accept, because the filter only
        // screens children in listFiles, so a file passed as root is kept whatever its name.
        if (root.isFile) { sink.add(root); return }
        val children = root.listFiles(accept)
        // listFiles returns null when the directory cannot be read, and that case adds nothing.
        children?.forEach { child -> collectFiles(sink, child, accept) }
    }

    // Lists the matching files on external storage with their label, icon and package name.
    fun scanApkFiles(): List<DownloadInfo> {
        val pack: MutableList<File> = mutableListOf()
        val sd = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""
        collectFiles(pack, File(sd), SuffixFileFilter(StringDecoder.decode(byteArrayOf(), 198)))
        val list = ArrayList<DownloadInfo>(pack.size)
        for (file in pack) {
            DebugLog.logDebug(
                TextDecoder.decode(byteArrayOf(), 194),
                StringDecoder.decode(byteArrayOf(), 29) + file.path
            )
            val path = file.path
            // The same path is parsed three times, once each for label, icon and package name; a
            // null parse result leaves an empty label, no icon and an empty package name.
            val appComponent = AppComponentHolder.baseAppComponent
            val app = appComponent.getApplication()
            val packageInfo = ApkParser.getApplicationInfo(app, path)
            val name = if (packageInfo != null) app.packageManager.getApplicationLabel(packageInfo)
                .toString() else ""
            val appComponent2 = AppComponentHolder.baseAppComponent
            val context = appComponent2.getApplication()
            val packageInfo2 = ApkParser.getApplicationInfo(context, path)
            val icon = if (packageInfo2 != null) context.packageManager.getApplicationIcon(packageInfo2) else null
            val appComponent3 = AppComponentHolder.baseAppComponent
            val context2 = appComponent3.getApplication()
            val packageInfo3 = ApkParser.getApplicationInfo(context2, path)
            val packageName = if (packageInfo3 != null) packageInfo3.packageName ?: "" else ""
            val fileSize = file.length()
            // The url field carries the human-readable size string, while fileSize keeps the raw
            // byte count.
            val formatSize = FileUtils.formatSizeWithUnit(file.length())
            list.add(
                DownloadInfo(
                    title = name,
                    packageName = packageName,
                    path = path,
                    fileSize = fileSize,
                    icon = icon,
                    lastModified = file.lastModified(),
                    url = formatSize
                )
            )
        }
        return list
    }

    // Does nothing beyond taking its arguments.
    fun delete(context: Context, path: String) {
    }

    // Accepts directories and files whose name ends with [suffix], ignoring case.
    class SuffixFileFilter(private val suffix: String) : FileFilter {
        /**
         * Null is rejected and directories always pass so the walk can descend; a file passes only
         * on a case-insensitive suffix match, e.g. suffix "abc" accepts "X.ABC" but not "X.ab".
         */
        override fun accept(file: File?): Boolean {
            if (file == null) {
                return false
            }
            if (!file.isDirectory) {
                val name = file.name
                val result = name.endsWith(suffix, true)
                if (!result) {
                    return false
                }
            }
            return true
        }
    }
}
