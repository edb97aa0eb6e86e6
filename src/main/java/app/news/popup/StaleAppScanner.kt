/*
 * Lists installer files from the storage scan and keeps those whose package is installed and
 * enabled, or whose last modification is more than three days old. It sorts them with a comparator
 * on lastModified and stores them in the view model's items. It then builds a summary of the
 * stored item count and sets it on the view model's message, with the count highlighted.
 */
package app.news.popup

import android.graphics.Color
import runtime.coroutines.CoroutineUtils
import app.crash.DebugLog
import support.text.StringPool
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.StringDecoder
import app.data.page.dao.DownloadInfo
import app.base.di.AppComponentHolder
import app.storage4.StorageScanner
import app.util.text.highlight

/**
 * Scans stored installer files and updates the UI.
 */
class StaleAppScanner(private val viewModel: ItemCacheController) {

    /**
     * Keeps the installer files whose app is installed or that are older than three days,
     * sorts them and shows their count.
     */
    suspend fun scan(): Boolean {
        val storageScanner = StorageScanner
        val files = storageScanner.scanApkFiles()
        val filteredFiles = ArrayList<DownloadInfo>()
        for (file in files) {
            val context = AppComponentHolder.baseAppComponent.context
            val packageName = file.packageName
            // Stays false when the package lookup throws, for example when the package is not
            // installed, so such files are kept only by age.
            var isInstalled = false
            try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                isInstalled = applicationInfo.enabled
            } catch (_: Exception) {
            }
            val currentTime = System.currentTimeMillis()
            // Elapsed milliseconds; a file modified four days ago gives 345600000, which is above
            // the threshold, so it is kept.
            val timeSinceCreation = currentTime - file.lastModified

            val logTag = StringDecoder.decode(byteArrayOf(), 1)
            val logMsg = StringDecoder.decode(byteArrayOf(), 211) + isInstalled +
                         StringDecoder.decode(byteArrayOf(), 41) + timeSinceCreation
            DebugLog.logDebug(logTag, logMsg)

            // 259200000 ms = three days
            val isStale = isInstalled || timeSinceCreation > 259200000L
            if (isStale) {
                filteredFiles.add(file)
            }
        }

        val sortedFiles = filteredFiles.sortedWith(StaleAppComparator())
        viewModel.items.set(sortedFiles)

        // Reads the count back from the view model after the set, falling back to 0 when getItems
        // returns null.
        val count = viewModel.getItems()?.size ?: 0
        val countStr = count.toString()
        val summaryBuilder = StringBuilder()
        BuilderFinisher.appendDecoded(byteArrayOf(), 81, summaryBuilder, countStr)
        val summaryText = BuilderFinisher.finish(byteArrayOf(), 33, summaryBuilder)

        val highlightColor = Color.parseColor(StringPool.decode(byteArrayOf(), 48))
        val highlightTerms = arrayOf(countStr)
        val highlightedText = highlight(summaryText, *highlightTerms, color = highlightColor, bold = false)
        viewModel.getMessage().images = highlightedText

        // Returns true on every path that completes.
        return true
    }

    /** Orders by descending lastModified. */
    private class StaleAppComparator : Comparator<DownloadInfo> {
        override fun compare(o1: DownloadInfo, o2: DownloadInfo): Int {
            return CoroutineUtils.compare(o2.lastModified, o1.lastModified)
        }
    }
}
