package app.lifecycle2.defaults.config

import android.app.Application
import android.provider.Settings
import app.base.di.AppComponentHolder
import app.info.FeatureFlags
import app.proxycfg.AppConfig
import core.live.ObservableValue
import java.util.Locale

/**
 * The config [app.lifecycle2.AppProxy] starts with: the app's name, version and package from the application,
 * the device's Android id, region and user agent; the ids that a publisher gives (channel, app id, project, key) are empty, and no
 * state code reads as set.
 */
open class DefaultAppConfig : AppConfig {
    private val app: Application get() = AppComponentHolder.baseAppComponent.application()
    private val flag = ObservableValue(false)
    var mode = ""
        private set

    override val appName: String get() = app.applicationInfo.loadLabel(app.packageManager).toString()
    override val appVersion: String
        get() = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    override val packageName: String get() = app.packageName
    override val channel: String = ""
    override val appId: String = ""
    override val projectId: String = ""
    override val deviceId: String
        get() = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    override val oaid: String = ""
    override val lsn: String = ""
    override val region: String get() = Locale.getDefault().country
    override val userAgent: String get() = System.getProperty("http.agent") ?: ""

    override fun getAppKey(): String = ""

    override fun profile(): FeatureFlags = object : FeatureFlags {}

    override fun stateIndex(): Int = 0

    override fun flagState(): ObservableValue<Boolean> = flag

    override fun setMode(mode: String) {
        this.mode = mode
    }

    override fun init(application: Application) {}

    override fun refresh() {}
}
