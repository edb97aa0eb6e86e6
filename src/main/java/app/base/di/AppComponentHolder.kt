package app.base.di

import android.app.Application
import android.content.Context
import app.platform.foundation.core.di.component.BaseAppComponent

/**
 * Holds the application component. The application sets it up in its onCreate ([install]); the rest of the
 * code reads [baseAppComponent] (or [appComponent]) for the application, its context and the shared Gson.
 */
object AppComponentHolder {
    private lateinit var component: BaseAppComponent

    @JvmStatic
    fun install(application: Application) {
        component = BaseAppComponent(application)
    }

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = component

    @JvmStatic
    val appComponent: BaseAppComponent
        get() = component

    /** The application context, for its resources (getString). */
    @JvmStatic
    val logSink: Context
        get() = component.application()
}

/** [AppComponentHolder.baseAppComponent], imported on its own. */
val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
