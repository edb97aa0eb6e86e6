/*
 * When this launch task runs, it registers the shared ad lifecycle callbacks on the application
 * and installs an AdDelegateImpl as the AdManager delegate.
 */
package com.vellafen.apiimpl.ad

import app.storage.prefs.AppContext
import app.core.base.module.ad.AdManager
import app.core.impl.ad.AdDelegateImpl
import ad.lifecycle.AdLifecycleCallbacks
import launch.task.base.BaseInitializer

class AdInitializer : BaseInitializer() {

    override fun init() {
        val application = AppContext.application
        val lifecycle = AdLifecycleCallbacks.instance
        application.registerActivityLifecycleCallbacks(lifecycle)

        AdManager.instance.delegate = AdDelegateImpl()
    }
}
