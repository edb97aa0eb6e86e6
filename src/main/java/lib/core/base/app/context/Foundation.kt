/*
 * Looks up the application context from the app's component on every call.
 */
package lib.core.base.app.context

import android.content.Context
import app.base.di.AppComponentHolder

/** The application's context. */
object Foundation {
    @JvmStatic
    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
