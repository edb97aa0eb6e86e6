package app.base.ui.core.common.config.res

import app.base.di.AppComponentHolder

/** The application's resources, read through its context. */
object ResourceUtil {
    @JvmStatic
    fun getString(resId: Int): String = AppComponentHolder.logSink.getString(resId)
}
