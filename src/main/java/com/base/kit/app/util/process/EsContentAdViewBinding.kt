package com.base.kit.app.util.process

import android.app.Application
import app.base.di.AppComponentHolder

/** The app's process names: the start's plug-ins run their work in the main process only. */
object EsContentAdViewBinding {
    /** The name of the process that runs this code. */
    @JvmStatic
    fun current(): String = Application.getProcessName() ?: AppComponentHolder.baseAppComponent.context().packageName

    /** True for a process other than the app's main one (which is named after the package). */
    @JvmStatic
    fun isExcluded(processName: String): Boolean =
        processName != AppComponentHolder.baseAppComponent.context().packageName
}
