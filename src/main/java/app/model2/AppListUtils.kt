package app.model2

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File

/** The installed apps' use times, from the system's usage stats. */
object AppListUtils {

    private const val YEAR_MILLIS = 365L * 24 * 60 * 60 * 1000

    /** The last time [packageName] was in use over the past year, or null when the system has no record of it. */
    fun lastOpened(context: Context, packageName: String): Long? {
        val usage = context.getSystemService(UsageStatsManager::class.java) ?: return null
        val now = System.currentTimeMillis()
        return usage.queryAndAggregateUsageStats(now - YEAR_MILLIS, now)[packageName]?.lastTimeUsed
    }

    fun getLastUsed(context: Context, packageName: String): Long? = lastOpened(context, packageName)

    /** The installed apps by package name, as [loadInstalledApps] last read them. */
    val pinnedIds: MutableMap<String, FileItem> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Reads the installed apps from the package manager into [pinnedIds]: each as a [FileItem] with its package as
     * the title, its label as the name, its APK as the file and its first install and last update times.
     */
    fun loadInstalledApps(context: Context) {
        val pm = context.packageManager
        val apps = LinkedHashMap<String, FileItem>()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            val apk = app.sourceDir ?: ""
            val item = FileItem(
                info.packageName, app.loadLabel(pm).toString(), app.loadIcon(pm), "", File(apk).length(),
                info.firstInstallTime, info.lastUpdateTime, apk, false, info.versionName
            )
            item.isSystem = app.flags and ApplicationInfo.FLAG_SYSTEM != 0
            apps[info.packageName] = item
        }
        pinnedIds.keys.retainAll(apps.keys)
        pinnedIds.putAll(apps)
    }
}
