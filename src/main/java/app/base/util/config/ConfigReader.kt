package app.base.util.config

import android.content.Context
import android.content.pm.PackageManager

/** Reads the values that the app's manifest gives as `<meta-data>` of the application. */
object ConfigReader {

    /** The meta-data [key] as text, or [defaultValue] when the manifest has none. */
    fun readString(context: Context, key: String, defaultValue: String): String {
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return metaData?.get(key)?.toString() ?: defaultValue
    }
}
