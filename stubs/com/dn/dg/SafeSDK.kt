package com.dn.dg

import android.content.Context

/**
 * Stand-in for the SafeSDK device-safety check, which is not served. It keeps the application context; a check
 * can't be made here, so [doCheck] answers the callback with -1 ("not checked"), and the app's launch stays blocked.
 */
object SafeSDK {
    interface ConfigProvider {
        fun config(): Map<String, String>
    }

    interface ResultCallback {
        fun onResult(code: Int, startLR: Boolean)
    }

    @JvmStatic
    lateinit var context: Context
        private set

    private var callback: ResultCallback? = null

    @JvmStatic
    fun init(context: Context, provider: ConfigProvider, callback: ResultCallback) {
        this.context = context.applicationContext ?: context
        this.callback = callback
    }

    @JvmStatic
    fun doCheck() {
        callback?.onResult(-1, false)
    }
}
