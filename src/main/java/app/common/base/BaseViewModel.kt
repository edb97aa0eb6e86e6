package app.common.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.base.di.AppComponentHolder

/**
 * A view model that reaches the application (its content resolver, resources and files) through the app component;
 * it keeps a no-argument constructor, so the default factories make it.
 */
open class BaseViewModel : ViewModel() {

    val application: Application
        get() = AppComponentHolder.baseAppComponent.application()

    @Suppress("UNCHECKED_CAST")
    @JvmName("application")
    fun <T : Application> getApplication(): T = application as T

    fun getContext(): Context = application
}
