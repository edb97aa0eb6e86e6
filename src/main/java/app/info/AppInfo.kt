package app.info

import android.app.Activity
import android.content.Context
import core.live.ObservableValue

/**
 * What the app tells about itself (as [app.provider.impl.AppInfoProvider] answers): its ids, channel and version,
 * its limits, the user's consent, and the page hooks.
 */
interface AppInfo {
    val featureFlags: FeatureFlags
    val appId: String
    val appKey: String
    val projectId: String
    val appName: String
    val appVersion: String
    val minSize: Int
    val maxSize: Int
    val channel: String
    val deviceId: String
    val timeoutMs: Int
    val region: String
    val brand: String
    val consent: ObservableValue<Boolean>
    val appType: Int
    val batchSize: Int
    val oaid: String
    val lsn: String
    val packageName: String
    val userAgent: String

    fun init(context: Context)

    fun setUserId(uuid: String)

    fun setMode(mode: Int)

    fun refresh()

    fun clearSession()

    fun onActivityCreated(activity: Activity?)

    fun onActivityStarted(activity: Activity?)

    fun onActivityResumed(activity: Activity?)
}
