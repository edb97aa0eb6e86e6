/*
 * Resolves the Application, its application context and its resources; each call fetches them anew
 * from the component held by AppComponentHolder.
 */
package app.base.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.base.di.AppComponentHolder

object AppContext {
    fun getApplication(): Application {
        return AppComponentHolder.baseAppComponent.getApplication()
    }

    fun getAppContext(): Context {
        return getApplication().applicationContext
    }

    fun getResources(): Resources {
        return getApplication().resources;
    }

}
