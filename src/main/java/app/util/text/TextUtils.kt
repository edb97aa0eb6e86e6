package app.util.text

import android.content.Context

object TextUtils {
    /** The package of the store that installed the app ("" when the system names none). */
    @JvmStatic
    fun getVendor(context: Context): String =
        context.packageManager.getInstallerPackageName(context.packageName) ?: ""
}
