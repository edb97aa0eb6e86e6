package app.routing.framework.launcher.api

/** The app's router under this name: ARouter. */
typealias RouterCore = com.alibaba.android.arouter.launcher.ARouter
