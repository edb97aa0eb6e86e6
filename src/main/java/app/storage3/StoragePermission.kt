package app.storage3

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import app.base.framework.core.storage.sp.StorageSP
import app.lifecycle2.ProcessNameProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Android 11 存储权限管理工具类
 *
 * 在 Android 11 及以上版本中，需要通过 Storage Access Framework (SAF) 来访问存储，
 * 本类提供了检查权限状态和引导用户授予权限的工具方法。
 *
 */


object StoragePermission {

/**
 * 判断当前设备是否是 Android 11 及以上版本
 */
fun isAndroidR(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * 检查当前是否已经持有所需 URI 的持久化读取权限
 *
 * @param context Context 上下文
 * @return Boolean 是否已经持有权限
 */
fun hasPersistedPermission(context: Context): Boolean {
    if (isAndroidR()) {
        // 获取所有已经持有的持久化URI权限
        try {
            val persistedUriPermissions = context.contentResolver.persistedUriPermissions
            for (uriPermission in persistedUriPermissions) {
                if (uriPermission.isReadPermission) {
                    if(uriPermission.uri.toString() == O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 46)){
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    // 在Android 10或更低版本，不需要这种权限
    return true
}

/**
 * 确保持有存储访问权限，如果没有则引导用户授权
 *
 * @param context Context 上下文
 * @param activity 作为路由参数传递
 * @param onResult 回调是否已经获取到权限
 */
fun ensurePermission(context: Context, activity: String, onResult: (Boolean) -> Unit) {
    if (ProcessNameProvider.isCheckDisabled() &&  StorageSP[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 165), false]) {
        onResult.invoke(true)
        return
    }
    if (isAndroidR()) {
        if (!hasPersistedPermission(context)) {
            ARouter.getInstance()
                .build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 60))
                .withString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 129), activity)
                .navigation()
            onResult.invoke(false)
        } else {
            onResult.invoke(true)
        }
    } else {
        onResult.invoke(true)
    }
}

/**
 * Whether the app may read the usage of the other apps (usage access), as the app manager checks it
 */
fun isGrantedAppManager(context: Context): Boolean {
    val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
    val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
    return if (mode == AppOpsManager.MODE_DEFAULT) {
        context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == 0
    } else {
        mode == AppOpsManager.MODE_ALLOWED
    }
}
}
