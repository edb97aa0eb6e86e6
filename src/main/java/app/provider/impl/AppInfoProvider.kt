/*
 * Implements AppInfo for the app: appId, appKey, projectId and channel are read from config
 * through the base component's context, while name, version and package name come from that
 * context and its package manager. The other members are fixed values or hooks that do nothing,
 * and privacyState is the only value that can change.
 */
package app.provider.impl

import ad.load.impl.AdCache
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.func.ApiResult
import app.info.AppInfo
import app.info.FeatureFlags
import app.base.util.config.ConfigReader
import core.live.ObservableValue
import app.base.di.AppComponentHolder
import text.cipher.StringCipher
import StringPool.text.StringDecoder

class AppInfoProvider : AppInfo {

    @JvmField
    val privacyState = ObservableValue<Boolean>(false)

    override val featureFlags: FeatureFlags = DisabledFeatures()

    /**
     * Config-backed getters keep no cache, so each access reads again through
     * AppComponentHolder.baseAppComponent, which must be ready before the first read; the third
     * argument is the default handed to ConfigReader, here an empty string.
     */
    override val appId: String
        get() = ConfigReader.readString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 160), "")

    override val appKey: String
        get() {
            return ConfigReader.readString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 213), "")
        }

    override val projectId: String
        get() = ConfigReader.readString(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 88), "")

    override val appName: String
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            val packageName = context.packageName
            var appName: String? = ""
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // A NameNotFoundException prints its trace and leaves appName at its empty start
                // value, so callers get an empty string instead of an exception; orEmpty also
                // covers a null label.
                appName = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appName.orEmpty()
        }

    override val appVersion: String
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            val packageName = context.packageName
            var appVersion: String? = ""
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // versionName can be null on Android, and orEmpty below turns that into an empty
                // string.
                appVersion = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appVersion.orEmpty()
        }

    override val minSize: Int
        get() = 4

    override val channel: String
        get() {
            // Unlike the other config reads, channel falls back to a decoded string instead of an
            // empty one.
            return ConfigReader.readString(
                AppComponentHolder.baseAppComponent.context,
                StringCipher.decode(byteArrayOf(), 205),
                StringDecoder.decode(byteArrayOf(), 122)
            )
        }

    override fun init(context: Context) {
        // The context argument is ignored; init only posts an ApiResult with code 1 and a decoded
        // text to AdCache's pending entries.
        AdCache.instance.pendingEntries
            .setValue(ApiResult(1, StringCipher.decode(byteArrayOf(), 3)))
    }

    override val maxSize: Int
        get() = 1

    override val deviceId: String
        get() = StringDecoder.decode(byteArrayOf(), 89)

    override val timeoutMs: Int
        get() = 3

    override val region: String
        get() = ""

    /**
     * Delegates to lsn, so brand and lsn return the same decoded string.
     */
    override val brand: String
        get() = lsn

    /**
     * Like setMode, refresh, clearSession and the activity callbacks, this accepts the call and
     * does nothing.
     */
    override fun setUserId(uuid: String) {
    }

    /**
     * Returns the privacyState field itself, so a value set through consent is seen through
     * privacyState, which starts at false.
     */
    override val consent: ObservableValue<Boolean>
        get() = privacyState

    override val appType: Int
        get() = -1

    override fun onActivityCreated(activity: Activity?) {
    }

    override val batchSize: Int
        get() = 2

    override fun onActivityStarted(activity: Activity?) {
    }

    override val oaid: String
        get() = ""

    override fun setMode(mode: Int) {
    }

    override fun refresh() {
    }

    override val lsn: String
        get() = StringDecoder.decode(byteArrayOf(), 245)

    override val packageName: String
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            return context.packageName
        }

    override fun clearSession() {
    }

    override val userAgent: String
        get() = ""

    override fun onActivityResumed(activity: Activity?) {
    }
}
