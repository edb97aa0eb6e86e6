/*
 * Queries the system through the application held by AppComponentHolder. It lists installed user
 * packages, asks for their background processes to be killed, reads memory use, and checks whether
 * this app's process is in the foreground. Each ActivityManager comes from getActivityManager,
 * which looks up a system service by a decoded name and casts it.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.crypto.xor.ByteStringDecoder
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder

object ProcessUtils {
    init {
        // 初始化时解码字符串（结果未使用）
        ByteStringDecoder.decode(byteArrayOf(), 100)
    }

    // 获取第三方应用列表（不含系统应用、已停止的应用及本应用）
    fun getUserPackages(): List<PackageInfo>? {
        val packageManager = AppComponentHolder.baseAppComponent.application().packageManager
        // Returns null when the package manager is null. Flags 0 asks for basic package info only.
        return packageManager?.getInstalledPackages(0)
            ?.filter { !isSystemPackage(it) && it.packageName != AppComponentHolder.baseAppComponent.application().packageName}
    }

    fun killBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            // Stays 3 when getUserPackages returns null. Otherwise it becomes the number of
            // packages a kill was requested for. 3 is also returned after any exception.
            var count = 3
            getUserPackages()?.let { packages ->
                packages.forEach {
                    activityManager.killBackgroundProcesses(it.packageName)
                }
                count = packages.size
            }
            count
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    // 判断是否为系统包或已停止的应用
    private fun isSystemPackage(pkgInfo: PackageInfo): Boolean {
        val appInfo = pkgInfo.applicationInfo
        // A package is excluded if any one of the three flags is set. For example, an updated
        // preinstalled app is dropped even when FLAG_SYSTEM is clear.
        return (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
                (appInfo.flags and ApplicationInfo.FLAG_STOPPED) != 0
    }

    fun getMemoryUsagePercent(): Long {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo().apply {
            activityManager.getMemoryInfo(this)
        }
        val total = memoryInfo.totalMem
        val available = memoryInfo.availMem
        // Gives the percentage used, truncated. For example, total 4000 and available 1000 give
        // 3000 / 4000 * 100 = 75.
        return ((total - available).toFloat() / total * 100).toLong()
    }


    fun getActivityManager():ActivityManager{
        return AppComponentHolder.baseAppComponent.application()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 217)) as ActivityManager
    }

    fun isAppInForeground(): Boolean{
        val application = AppComponentHolder.baseAppComponent.application()
        val am  = getActivityManager()
        val appProcesses = am.runningAppProcesses
        // A null process list falls through to false.
        if(appProcesses != null){
            appProcesses.forEach {
                // Only a foreground entry whose name equals this app's applicationInfo process
                // name counts, and the first such match returns true.
                if(it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == application.applicationInfo.processName){
                    return  true
                }
            }

        }

        return false
    }
}
