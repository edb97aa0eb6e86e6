package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A plug-in of the application's start: the application runs every callback at each of its own steps,
 * the highest priority first. Its steps go by two sets of names; a plug-in overrides the ones it needs.
 */
interface IAppCallback {
    fun getPriority(): Int

    fun isAsync(): Boolean = false

    fun shouldSkipInit(): Boolean = false

    fun attachBaseContext(application: Application, context: Context) {}

    fun onCreate(application: Application) {}

    fun onAppCreate(application: Application) {}

    fun onAppStart(application: Application) {}

    fun onAppBackground(application: Application) {}

    fun onTerminate(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onTrimCache(application: Application, level: Int) {}
}
