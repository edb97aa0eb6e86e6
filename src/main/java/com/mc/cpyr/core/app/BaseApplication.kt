package com.mc.cpyr.core.app

import android.app.Application
import app.base.di.AppComponentHolder
import app.platform.foundation.core.di.component.BaseAppComponent
import com.tencent.mmkv.MMKV

/** The program's Application: sets up the application component and MMKV. */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.install(this)
        MMKV.initialize(this)
    }

    companion object {
        @JvmStatic
        val baseAppComponent: BaseAppComponent
            get() = AppComponentHolder.baseAppComponent
    }
}
