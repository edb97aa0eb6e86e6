/*
 * Measures the on-disk size of cache paths under external storage and sends one MediaSection per
 * package to a sink. Each entry is resolved to a relative path, and any existing file or directory
 * is sized. Non-empty targets become items, and their sizes add up into the section's timestamp.
 * The skipNext and scanning flags let a caller skip one run or stop the scan between packages.
 */
package app.cache.scan

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.base.di.AppComponentHolder
import app.cache.entity.Detail
import app.crypto.xor.ByteStringDecoder
import app.func.MediaSection
import app.storage.prefs.FileUtils as NameResolver
import app.storage.prefs.FileUtils
import app.crypto.xor.StringDecoder
import app.func.MediaItem as UnitItem
import support.stream.core.function.ItemSink
import java.io.File

class JunkScanner : ScanBase() {

    companion object {
        init {
            // Evaluated once when the class is loaded; the result is not used.
            ByteStringDecoder.decode(byteArrayOf(), 82)
        }
    }

    override fun loadSizes(map: Map<String, List<Detail>>, i: Int, sink: ItemSink<MediaSection>) {
        // A pending skip uses up this call only, since the flag is reset so the next call scans
        // normally and scanning is never set.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }

        scanning.set(true)

        val basePath = FileUtils.getExternalStoragePath()
        // Without a storage root nothing can be resolved, so no section is sent, while scanning
        // stays true.
        if (basePath.isEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 241))
            return
        }

        for ((pkg, entries) in map) {
            if (!scanning.get()) {
                return
            }

            val segments = mutableListOf<UnitItem>()
            var totalBytes = 0L
            var owner = ""

            for (entry in entries) {
                // The first entry with a non-empty code names the section, and later codes are
                // ignored.
                if (owner.isEmpty()) {
                    owner = entry.code ?: ""
                }

                val relativePath = NameResolver.resolveName(entry)
                if (relativePath.isNullOrEmpty()) continue

                val target = File(basePath, relativePath)
                if (!target.exists()) continue

                val size = when {
                    target.isDirectory -> FileUtils.getDirectorySize(target)
                    target.exists() && target.isFile -> target.length()
                    else -> 0L
                }

                // Zero-size targets, such as empty directories, add no item.
                if (size > 0) {
                    segments.add(buildEntry(pkg, entry, target.path, size, i, null))
                    totalBytes += size
                }
            }

            val context = AppComponentHolder.baseAppComponent.context
            // A package that is not installed gets a null icon instead of ending the scan.
            val icon: Drawable? = try {
                val pi = context.packageManager.getPackageInfo(pkg, 0)
                pi.applicationInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

            // A section is sent even when no path matched, with empty items and timestamp 0.
            sink.accept(
                MediaSection(
                    title = owner,
                    subtitle = pkg,
                    icon = icon,
                    timestamp = totalBytes,
                    items = segments,
                    type = i
                )
            )
        }
    }
}
