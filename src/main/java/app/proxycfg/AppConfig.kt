package app.proxycfg

import android.app.Activity
import android.app.Application
import app.info.FeatureFlags
import core.live.ObservableValue

/** What the app tells [app.lifecycle2.AppProxy] about itself: its identity, its state codes and its page hooks. */
interface AppConfig {
    val appName: String
    val appVersion: String
    val packageName: String
    val channel: String
    val appId: String
    val projectId: String
    val deviceId: String
    val oaid: String
    val lsn: String
    val region: String
    val userAgent: String

    fun getAppKey(): String

    /** Reads the state codes of [stateIndex]. */
    fun profile(): FeatureFlags

    fun stateIndex(): Int

    fun flagState(): ObservableValue<Boolean>

    fun setMode(mode: String)

    fun init(application: Application)

    fun refresh()

    fun onCreate(activity: Activity) {}

    fun onPause(activity: Activity) {}

    fun onResume(activity: Activity) {}
}
