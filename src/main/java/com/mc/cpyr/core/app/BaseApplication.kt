package com.mc.cpyr.core.app

import android.app.Application
import app.base.di.AppComponentHolder
import app.platform.foundation.core.di.component.BaseAppComponent
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/** The program's Application: sets up the application component, MMKV and the router. */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.install(this)
        MMKV.initialize(this)
        ArouterJvm.registerRouteTables()
        ARouter.init(this)
    }

    companion object {
        @JvmStatic
        val baseAppComponent: BaseAppComponent
            get() = AppComponentHolder.baseAppComponent
    }
}
