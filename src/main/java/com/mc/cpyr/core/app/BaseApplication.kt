package com.mc.cpyr.core.app

import android.app.Application
import android.content.Context
import app.base.di.AppComponentHolder
import app.base.util.launchScope
import app.clean.home.header.ScenesInitializer
import app.lifecycle2.AppProxy
import app.lifecycle2.defaults.config.DefaultAppConfig
import app.module.core.component.ModuleComponent
import app.platform.foundation.core.di.component.BaseAppComponent
import app.storage.prefs.AppContext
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
        AppContext.application = this
        // the SDKs' init waits for the user's consent (SimpleStartupActivity runs it on "agree")
        AppProxy.prepare(this, DefaultAppConfig(), packageName)
        if (AppProxy.isPrivacyAccepted()) AppProxy.runPending()
        for (callback in callbacks) {
            if (callback.shouldSkipInit()) continue
            val init = Runnable {
                callback.onCreate(this)
                callback.onAppCreate(this)
            }
            if (callback.isAsync()) Thread(init).start() else init.run()
        }
        // the scenes module registers every scene with ScenesManager (a failure is printed)
        launchScope { ScenesInitializer(object : ModuleComponent {}) }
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
