package app.base.framework.core.storage.sp

import android.content.Context
import app.base.di.AppComponentHolder

// The app's storage settings, kept in its shared preferences.
object StorageSP {

    private val prefs get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences("storage_sp", Context.MODE_PRIVATE)

    operator fun get(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
