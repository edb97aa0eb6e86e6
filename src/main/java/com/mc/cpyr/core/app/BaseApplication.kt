package com.mc.cpyr.core.app

import android.app.Application
import android.content.Context
import app.base.di.AppComponentHolder
import app.platform.foundation.core.di.component.BaseAppComponent
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tencent.mmkv.MMKV
import java.util.ServiceLoader

/**
 * The program's Application: sets up the application component, MMKV and the router, and runs the start's
 * plug-ins ([IAppCallback], found through META-INF/services) at each of its steps, the highest priority first.
 */
class BaseApplication : Application() {
    private val callbacks: List<IAppCallback> by lazy {
        ServiceLoader.load(IAppCallback::class.java, javaClass.classLoader).sortedByDescending { it.getPriority() }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.install(this)
        MMKV.initialize(this)
        ArouterJvm.registerRouteTables()
        ARouter.init(this)
        for (callback in callbacks) {
            if (callback.shouldSkipInit()) continue
            val init = Runnable {
                callback.onCreate(this)
                callback.onAppCreate(this)
            }
            if (callback.isAsync()) Thread(init).start() else init.run()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        callbacks.forEach { it.onTerminate(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    companion object {
        @JvmStatic
        val baseAppComponent: BaseAppComponent
            get() = AppComponentHolder.baseAppComponent
    }
}
