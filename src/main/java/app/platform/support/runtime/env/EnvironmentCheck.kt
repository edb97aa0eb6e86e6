package app.platform.support.runtime.env

import android.content.pm.ApplicationInfo
import app.base.context.AppContext

/** Whether the app runs in a development build (debuggable), where a stored switch may skip the permission prompt. */
object EnvironmentCheck {
    @JvmStatic
    fun isActive(): Boolean =
        AppContext.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
