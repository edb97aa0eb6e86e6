/*
 * Collects the package names of installed apps that are neither system apps nor this app, looks up
 * their cache entries, groups them by package, and passes the groups to a size loader picked by
 * Android version, which sends MediaSection results to the sink. The chosen loader is stored in
 * sizeLoader. acceptSection deletes each item's file.
 */
package app.apk.scan

import android.os.Build
import android.util.Log
import app.base.di.AppComponentHolder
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

class UserAppsTask : ScanTask() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 128)
        }
    }

    var sizeLoader: SizeLoader? = null

    override fun execute(sink: Consumer<MediaSection>): Boolean {
        val context = AppComponentHolder.baseAppComponent.getContext()
        val pm = context.packageManager
        // Flags 0 asks only for basic PackageInfo, which is enough for the name and system-flag
        // checks below.
        val installed = pm.getInstalledPackages(0)

        // Only installed user apps, excluding this app and system packages
        val userApps = installed.filter { info ->
            info?.applicationInfo != null &&
                    info.packageName != context.packageName &&
                    (info.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0
        }

        val packageList = userApps.map { it.packageName }
        val repository = CacheRepository.instance
        val rawEntries = repository.loadEntries(packageList)

        // Unlike PackageQueryTask, no empty section is sent here, so the sink gets nothing when
        // there are no entries.
        if (rawEntries.isNullOrEmpty()) {
            Log.e(TextDecoder.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 68))
            return false
        }

        val collectMap = PackageLabels.groupByPackage(packageList, rawEntries)

        // API R (Android 11) and later use DocumentTreeScanner, otherwise JunkScanner.
        val loader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeScanner()
        } else {
            JunkScanner()
        }
        sizeLoader = loader
        loader.loadSizes(collectMap, cas = sink::accept)
        return true
    }
    override fun acceptSection(item: MediaSection): Boolean {
        var i = true
        // Returns false if any delete throws, and earlier deletions are not undone; null items
        // returns true.
        try { item.items?.forEach { FileUtils.delete(it.url) } }catch (e:Exception){i=false}
        return i
    }
}
