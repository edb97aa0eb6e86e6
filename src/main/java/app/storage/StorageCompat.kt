package app.storage

import android.os.Build

/** Storage checks of the save paths. */
object StorageCompat {
    /** Whether the system keeps apps to scoped storage (Android 10 and later): files go through MediaStore. */
    @JvmStatic
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
