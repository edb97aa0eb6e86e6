/*
 * Groups directory Details by their cleaned code into an insertion-ordered map. The first
 * directory with a given code creates a header Detail for that group. Later directories are
 * appended unless their resolved name matches the code's sub directory. Packages with no group
 * then get a header-only group named after their installed app label.
 */
package app.junk.scan

import android.content.pm.PackageManager
import app.cache.entity.Detail
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.storage.prefs.FileUtils as NameResolver
import app.storage.prefs.FileUtils
import app.crypto.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

object PackageLabels {
    init {
        AtomicBoolean(true)
        AtomicBoolean(false)
        StringDecoder.decode(byteArrayOf(), 213)
    }

    @JvmStatic
    fun groupByPackage(
        packageNames: List<String>,
        directories: List<Detail>
    ): Map<String, MutableList<Detail>> {
        // LinkedHashMap keeps directory groups in first-seen order, followed by package-only
        // groups in packageNames order.
        val result = LinkedHashMap<String, MutableList<Detail>>()

        for (dir in directories) {
            val cleanedLabel = cleanLabel(dir)
            // For example, directory codes "a", "a", null give the keys "a" and "". Each header
            // takes the name of the first directory that used its code.
            val grouped = result.getOrPut(cleanedLabel) {
                mutableListOf(
                    Detail(
                        id = 0,
                        code = cleanedLabel,
                        name = dir.name,
                        pages = 1,
                        version = 0,
                        url = TextDecoder.decode(byteArrayOf(), 14),
                        status = NameResolver.getSubDirectory(cleanedLabel),
                        owner = "",
                        rank = 1
                    )
                )
            }

            // Skip entries whose resolved name matches the package's sub directory
            val segmentName = NameResolver.getSubDirectory(cleanedLabel)
            val detailName = FileUtils.resolveName(dir)
            // A directory whose resolved name equals the sub directory, ignoring case, is dropped.
            // Its code may then hold only the header.
            if (detailName == null || !detailName.equals(segmentName, ignoreCase = true)) {
                grouped.add(dir)
            }
        }

        // Fill in app names for packages with no directory data
        for (packageName in packageNames) {
            // This also stops a package listed twice in packageNames from replacing its earlier
            // group.
            if (result.containsKey(packageName)) continue

            val ctx = AppComponentHolder.baseAppComponent.getContext()
            // An unknown package gets an empty name rather than aborting the whole grouping.
            val appName: CharSequence = try {
                val info = ctx.packageManager.getPackageInfo(packageName, 0)
                info.applicationInfo.loadLabel(ctx.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

            result[packageName] = mutableListOf(
                Detail(
                    id = 0,
                    code = packageName,
                    name = appName.toString(),
                    pages = 1,
                    version = 0,
                    url = TextDecoder.decode(byteArrayOf(), 38),
                    status = NameResolver.getSubDirectory(packageName),
                    owner = "",
                    rank = 1
                )
            )
        }

        return result
    }

    @JvmStatic
    fun cleanLabel(dir: Detail): String {
        val code = dir.code
        // A null or empty code, or one equal to the decoded constant, maps to the empty key, so
        // all such directories share one group.
        if (code.isNullOrEmpty() || code == TextDecoder.decode(byteArrayOf(), 242)) return ""
        return code
    }
}
