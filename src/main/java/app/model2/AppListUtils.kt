package app.model2

import android.app.usage.UsageStatsManager
import android.content.Context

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
}
