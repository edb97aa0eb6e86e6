/*
 * Collects installed packages that are neither system apps nor this app, looks up their cache
 * entries, and passes the grouped entries to a size loader that sends sections to the caller's
 * consumer. The loader is picked by SDK level and kept in sizeLoader. acceptSection deletes the
 * files of a section it is given.
 */
package app.apk.scan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.base.di.AppComponentHolder
import app.cache.normalize.CacheRepository
import app.cache.scan.DocumentTreeScanner
import app.cache.scan.JunkScanner
import app.cache.scan.SizeLoader
import app.junk.scan.PackageLabels
import app.scan.pipeline.task.ScanTask
import app.func.MediaSection
import app.storage.prefs.FileUtils
import app.crypto.xor.StringDecoder
import text.cipher.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class InstalledAppsLoader : ScanTask() {

    /**
     * Set only in execute, after entries are found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeLoader: SizeLoader

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            StringCipher.decrypt(byteArrayOf(), 131)
        }
    }

    override fun execute(emit: Consumer<MediaSection>): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        val packages = mutableListOf<PackageInfo>()
        // Flags 0 ask for no extra package data. Entries without applicationInfo are skipped.
        context.packageManager.getInstalledPackages(0).forEach { pkg: PackageInfo? ->
            val app = pkg?.applicationInfo ?: return@forEach
            val isSystem = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (pkg.packageName != context.packageName && !isSystem) packages += pkg
        }
        Log.i(StringCipher.decrypt(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 73) + packages.size)

        val pkgNames = packages.map { it.packageName }
        val entries = CacheRepository.instance.loadEntries(pkgNames)
        Log.i(StringDecoder.decode(byteArrayOf(), 190), "${StringDecoder.decode(byteArrayOf(), 6)}${entries?.size}")
        // A null or empty result returns false before any size loader is created.
        if (entries.isNullOrEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 92))
            return false
        }

        val entryMap = PackageLabels.groupByPackage(pkgNames, entries)
        // For example, SDK 29 gets JunkScanner and SDK 30 gets DocumentTreeScanner.
        sizeLoader = if (Build.VERSION.SDK_INT >= 30) DocumentTreeScanner() else JunkScanner()
        // The second parameter keeps its default value.
        sizeLoader.loadSizes(entryMap, cas = emit::accept)
        return true
    }

    /**
     * A null item list returns true. The first exception stops the loop and returns false, even if
     * some files are already deleted.
     */
    override fun acceptSection(section: MediaSection): Boolean = try {
        section.items?.forEach { FileUtils.delete(it.url) }
        true
    } catch (e: Exception) {
        false
    }
}
