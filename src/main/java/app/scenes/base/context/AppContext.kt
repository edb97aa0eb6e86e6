package app.scenes.base.context

import android.content.Context
import app.base.di.AppComponentHolder

/** The application's context, as the permission dialog asks for it. */
object AppContext {
    fun appContext(): Context = AppComponentHolder.baseAppComponent.context().applicationContext

    fun context(): Context = AppComponentHolder.baseAppComponent.context()
}
