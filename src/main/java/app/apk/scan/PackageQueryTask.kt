/*
 * Finds the cache entries recorded for a single package, groups them by package with
 * PackageLabels, and passes the groups to a size loader chosen by Android version, which delivers
 * MediaSection results to the caller's sink. The chosen loader is kept in sizeLoader.
 * acceptSection deletes the files listed in a section.
 */
package app.apk.scan

import android.os.Build
import android.util.Log
import app.cache.normalize.CacheRepository
import app.cache.scan.DocumentTreeScanner
import app.cache.scan.JunkScanner
import app.cache.scan.SizeLoader
import app.func.MediaSection
import app.junk.scan.PackageLabels
import app.scan.pipeline.task.ScanTask
import app.storage.prefs.FileUtils
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class PackageQueryTask(
    var packageName: String,
    label: String
) : ScanTask() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }

    /**
     * Stays null until an execute call gets past the empty-entries check; after that it holds the
     * loader from the latest call.
     */
    var sizeLoader: SizeLoader? = null

    override fun execute(sink: Consumer<MediaSection>): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }

        val repository = CacheRepository.instance
        val packageList = listOf(packageName)

        val rawEntries = repository.loadEntries(packageList)

        Log.i(TextDecoder.decode(byteArrayOf(), 78) + packageName, StringDecoder.decode(byteArrayOf(), 73) + rawEntries?.size)
        // When nothing is found, one section with empty text and null items still reaches the sink
        // before false is returned.
        if (rawEntries.isNullOrEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 208) + packageName, StringDecoder.decode(byteArrayOf(), 212))
            // Hand an empty section to the sink so the caller is not left waiting
            sink.accept(MediaSection(title = "", subtitle = "", icon = null, timestamp = 0L, items = null))
            return false
        }

        val collectMap = PackageLabels.groupByPackage(packageList, rawEntries)

        // Android 11 (API R) and later use DocumentTreeScanner; older releases use JunkScanner.
        val loader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeScanner()
        } else {
            JunkScanner()
        }
        sizeLoader = loader
        // Each section the loader produces goes straight to sink; true only means loading was
        // handed off.
        loader.loadSizes(collectMap, cas = sink::accept)
        return true
    }
    override fun acceptSection(item: MediaSection): Boolean {
       var i = true
       // Any exception ends the loop and gives false, and files already deleted stay deleted; a
       // section with null items gives true.
       try { item.items?.forEach { FileUtils.delete(it.url) } }catch (e:Exception){i=false}
        return i
    }
}
