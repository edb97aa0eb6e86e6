package app.lifecycle2

import android.app.Application
import android.os.Process
import app.base.di.AppComponentHolder

/**
 * The app's process: its id, the package name, and whether this is a secondary process (a name after the
 * package's, such as ":push"), where the UI caches and the ad and permission checks do not run.
 */
object ProcessNameProvider {
    val packageName: String
        get() = AppComponentHolder.baseAppComponent.context().packageName

    @JvmStatic
    fun currentId(): Int = Process.myPid()

    private fun isSecondaryProcess(): Boolean = Application.getProcessName().let { it != null && it != packageName }

    @JvmStatic
    fun isRestricted(): Boolean = isSecondaryProcess()

    @JvmStatic
    fun isCheckDisabled(): Boolean = isSecondaryProcess()
}
