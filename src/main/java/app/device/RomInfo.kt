package app.device

import android.os.Build

/** The phone's ROM: whether it is the Xiaomi ROM whose task handling the launcher works around, and its version. */
object RomInfo {
    @JvmStatic
    fun isTargetRom(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** The ROM's major version ("V12" gives 12), or 0 when the phone does not say. */
    @JvmStatic
    fun majorVersion(): Int {
        val name = try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, "ro.miui.ui.version.name") as String?
        } catch (e: Exception) {
            null
        } ?: return 0
        return name.trimStart('V', 'v').toIntOrNull() ?: 0
    }
}
