/*
 * Runs the app's one-time start-up and keeps the shared config plus an activity tracker that
 * counts created, started and resumed activities. prepare stores the config, registers the tracker
 * and saves a deferred doInit, which runPending later fires. doInit runs its locked block at most
 * once, then starts the security SDK, sets throttle values, syncs a stored timestamp and schedules
 * background work. Most getters read whatever config is current, while the app name, version and
 * state table are read from it once, on first use.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.base.store.KvStore
import app.base.store.SpStore
import app.keepalive.scheduler.WorkScheduler
import app.diagnostics.ReportLogger
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import app.lifecycle.tracker.store.MmkvStore
import io.reactivex.rxjava3.core.Single
import java.util.function.Supplier
import app.base.ui.MarkedActivity
import app.base.util.device.BatteryMonitor
import app.base.util.device.DeviceInfo
import app.base.util.log.LogKit
import app.util.text.codec.StringCodec
import core.debug.log.level.state.flags.LogLevel
import app.lifecycle2.cfg.ConfigHub
import app.lifecycle2.cfg.EnvProbe
import app.lifecycle2.defaults.config.DefaultAppConfig
import app.lifecycle2.guard.StartupGuard
import app.lifecycle2.policy.ThrottlePolicy
import app.lifecycle2.safe.SafeBridge
import app.lifecycle2.safe.SafeConfigProvider
import app.lifecycle2.safe.SafeResultCallback
import app.lifecycle2.trace.TraceReporter
import app.nav.page.record.PageRecord
import app.nav.page.stack.PageStack
import app.proxycfg.AppConfig
import app.proxycfg.ConfigHolder
import app.service.ServiceLocator
import com.dn.dg.SafeSDK
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.pipe.kl.KL
import com.tz.gg.pipe.us.DoIProvider
import core.live.ObservableValue
import core.TextCodec
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

object AppProxy {
    /** Deferred call of [doInit], set up by [prepare]. */
    @JvmField
    var pendingTask: Runnable? = null

    /**
     * Written only inside the lock in doInit and never cleared, so after the first doInit every
     * later call returns without doing anything.
     */
    @JvmField
    @Volatile
    var initialized = false

    /**
     * Starts as a default and is replaced by prepare and doInit, so getters called before either
     * of them see the default's values.
     */
    @JvmField
    var config: AppConfig = DefaultAppConfig()

    private val guardInstance by lazy { StartupGuard.instance }

    private val tracker by lazy { ActivityTracker() }

    init {
        AtomicBoolean(false)
    }

    @JvmField
    var scheduler = ProxyScheduler()

    /** Set to true once initialisation has gone through. */
    @JvmField
    val readyFlag: ObservableValue<Boolean> = ObservableValue(false)

    /**
     * Lazy, so it caches whatever config holds on first access, and a later config swap does not
     * change it; the same holds for cachedAppVersion and cfgStates.
     */
    private val cachedAppName: String by lazy { config.appName }

    private val cachedAppVersion: String by lazy { config.appVersion }

    /** -1 = not yet checked, 1 = debug channel, 0 = other channel. */
    private var debugCache = -1

    private val cfgStates by lazy { CfgStateTable(config, config.profile()) }

    init {
        StringCodec.decode(byteArrayOf(), 170)
    }

    /**
     * Call it directly, or let runPending run the copy that prepare saved; the Application is
     * taken from the context so nothing holds an activity.
     */
    @JvmStatic
    fun doInit(context: Context, appConfig: AppConfig, marker: String) {
        val application = context.applicationContext as Application
        // Cleared before the lock, so a later runPending finds no task, logs a warning and does
        // not start a second run.
        pendingTask = null
        synchronized(this) {
            if (initialized) {
                // Returning inside the lock leaves the whole method, so none of the steps below
                // the block run on a repeat call either.
                return
            }
            initialized = true
            config = appConfig
            InitTrace.setReporter(TraceReporter())
            EventDispatcher.addListener(ReportLogger())
            InitTrace.step(StringCodec.decode(byteArrayOf(), 17))
            ConfigHub.attach(config)
            config.setMode(
                if (EnvProbe.check()) StringCodec.decode(byteArrayOf(), 88)
                else StringCodec.decode(byteArrayOf(), 137)
            )
            config.init(application)
            ConfigHolder.install(config)
            InitTrace.step(StringCodec.decode(byteArrayOf(), 236))
            // Registration failures are swallowed so that a receiver problem cannot abort
            // start-up.
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            try {
                context.registerReceiver(BatteryMonitor.receiver, filter)
            } catch (e: Throwable) {
            }
            logger().i(StringCodec.decode(byteArrayOf(), 199))
            guard().refresh()
            ConfigHub.refresh()
            readyFlag.post(true)
            // Count launches and remember the first launch time
            val stats = LaunchStats.load()
            // The launch count is written back as the loaded count plus one, so the first launch
            // stores 1 when load gives 0.
            SpStore.putInt(LaunchStats.KEY_COUNT, stats.count + 1)
            val firstTime = stats.firstTime
            // The first-launch time is rewritten when it is unset or small (for example 0) or
            // within 3000 ms of now (for example stored 2 s ago); a value from an earlier day
            // stays as it is.
            if (firstTime < 3000L || abs(System.currentTimeMillis() - firstTime) < 3000L) {
                SpStore.putLong(LaunchStats.KEY_FIRST_TIME, System.currentTimeMillis())
            }
        }
        // The hook is attached before the second refresh, so that refresh already runs with it in
        // place.
        guard().hooks.attach(ForegroundHook)
        guard().refresh()
        SafeSDK.init(application, SafeConfigProvider(), SafeResultCallback())
        // Logs true when either of the two stored flags is set; both default to false when
        // missing.
        LogKit.d(
            "${TextCodec.decode(byteArrayOf(), 7)}${
                SpStore.getBoolean(StringCodec.decode(byteArrayOf(), 53), false)
                        || SpStore.getBoolean(StringCodec.decode(byteArrayOf(), 62), false)
            }"
        )
        SafeSDK.doCheck()
        // The device class comes from a fresh snapshot and is set before the fixed throttle values
        // below.
        ThrottlePolicy.deviceLevel = DeviceInfo.classify(DeviceInfo.snapshot())
        ThrottlePolicy.setInterval(30L)
        ThrottlePolicy.setCooldown(15L)
        ThrottlePolicy.setBurst(2L)
        ThrottlePolicy.setRetries(5L)
        ThrottlePolicy.setWindow(30L)
        ThrottlePolicy.setOffset(0L)
        InitTrace.step(TextCodec.decode(byteArrayOf(), 165))
        registerLifecycle(application)
        val key = timestampKey()
        // The default of -1 lets TimestampMapper tell a missing value apart from a stored one;
        // timestampPref uses 0 instead.
        val source = KvStore.shared.rx().getLong(key, -1L)
        val completable = source.flatMapCompletable(TimestampMapper(key))
        completable.subscribeBy(onComplete = TimestampSyncDone)
        val markerKey = markerKey()
        // Writes only when the stored marker differs, so a repeat launch with the same marker does
        // not write again.
        if (SpStore.getString(markerKey) != marker) {
            SpStore.putString(markerKey, marker)
        }
        // The safe cast and call make a missing provider a no-op.
        val provider = ServiceLocator.find(TextCodec.decode(byteArrayOf(), 255)) as DoIProvider?
        provider?.execute()
        // readyFlag is posted a second time, after the steps outside the lock, so observers are
        // also notified once they have run.
        readyFlag.post(true)
        ConfigHub.refresh()
        // the background workers: each schedules its next run itself
        WorkScheduler.scheduleAppAlive(0)
        WorkScheduler.scheduleOlCfgUpdate(0)
        WorkScheduler.scheduleSdkConfigUpdate(0)
        WorkScheduler.scheduleSdkMMC(0)
        WorkScheduler.scheduleSdkConfigDog(15)
        ATOnlineUpdateWork.schedule(application, 0)
    }

    /**
     * Sets up everything but the deferred work and does not set initialized, so calling it again
     * just swaps in a new config and task.
     */
    @JvmStatic
    fun prepare(context: Context, appConfig: AppConfig, marker: String) {
        val application = context.applicationContext as Application
        logger().i(TextCodec.decode(byteArrayOf(), 143))
        synchronized(this) {
            config = appConfig
            ConfigHolder.install(config)
            registerLifecycle(application)
            pendingTask = Runnable {
                doInit(application, appConfig, marker)
            }
        }
    }

    @JvmStatic
    fun runPending() {
        // Read once into a local, so the null check and the run use the same task even if doInit
        // clears the field meanwhile.
        val task = pendingTask
        if (task == null) {
            logger().w(StringCodec.decode(byteArrayOf(), 150))
            return
        }
        logger().i(StringCodec.decode(byteArrayOf(), 17))
        task.run()
    }

    fun topPage(): PageRecord? {
        val node = PageStack.get().stack.peekLast()
        // Returns null when the stack is empty, because the safe call gives null when peekLast has
        // no node.
        return node?.value as PageRecord?
    }

    fun getChannel(): String = config.channel

    fun registerLifecycle(application: Application) {
        // Unregistering first keeps the single tracker from being registered twice when both
        // prepare and doInit call this.
        application.unregisterActivityLifecycleCallbacks(activityTracker())
        application.registerActivityLifecycleCallbacks(activityTracker())
    }

    fun getAppId(): String = config.appId

    fun getDeviceId(): String = config.deviceId

    fun isDebugChannel(): Boolean {
        // Checked once and then cached, so a channel that matches (ignoring case) gives true until
        // the process ends, even after config changes.
        if (debugCache == -1) {
            debugCache = if (getChannel().equals(StringCodec.decode(byteArrayOf(), 182), ignoreCase = true)) 1 else 0
        }
        return debugCache == 1
    }

    fun flagState() = config.flagState()

    fun getLsn(): String = config.lsn

    /**
     * A state with no current value counts as off.
     */
    fun isFlagOn(): Boolean = flagState().current() ?: false

    fun isLaunchBlocked(): Boolean {
        // Start counts as done if the bridge's flag is set or its params ask for it; only then
        // does the guard's blocked flag decide.
        val started = SafeBridge.started.get() || SafeBridge.params?.startLR == true
        if (!started) {
            LogKit.i(TextCodec.decode(byteArrayOf(), 14))
            return true
        }
        return guard().blocked.get()
    }

    fun markerKey(): String {
        return KvStore.resolve(
            TextCodec.decode(byteArrayOf(), 249),
            TextCodec.decode(byteArrayOf(), 123),
            StringCodec.decode(byteArrayOf(), 111)
        )
    }

    /**
     * The index comes from the current config, while the table was built from the config present
     * on its first use; the entry is cast to AppCfgState.
     */
    internal fun currentCfgState(): AppCfgState {
        val index = config.stateIndex()
        return cfgStates.states.get(index) as AppCfgState
    }

    fun timestampKey(): String {
        return KvStore.resolve(
            StringCodec.decode(byteArrayOf(), 163),
            StringCodec.decode(byteArrayOf(), 222),
            StringCodec.decode(byteArrayOf(), 233)
        )
    }

    fun getPackageName(): String = config.packageName

    fun logger(): LogKit.Tagged = LogKit.tag(StringCodec.decode(byteArrayOf(), 149))

    fun timestampPref() = KvStore.shared.rx().getLong(timestampKey(), 0L)

    /**
     * Returns at once when blocked; otherwise the service lookup and its callback run on the IO
     * dispatcher, and a missing service is skipped.
     */
    fun launchPipe() {
        if (isLaunchBlocked()) {
            LogKit.tag(TextCodec.decode(byteArrayOf(), 71))
                .d(StringCodec.decode(byteArrayOf(), 156))
            return
        }
        LogKit.i(StringCodec.decode(byteArrayOf(), 217))
        GlobalScope.launch(Dispatchers.IO) {
            val kl = ServiceLocator.find(StringCodec.decode(byteArrayOf(), 64)) as KL?
            if (kl != null) {
                kl.config.onFinished()
            }
        }
    }

    fun getProjectId(): String = config.projectId

    fun getOaid(): String = config.oaid

    /** The user id that the SDK's server gives (the config's lsn); null until it is known (SdkMMCWork refreshes it). */
    val sessionUser: String? get() = config.lsn.ifEmpty { null }

    fun appVersion(): String = cachedAppVersion

    fun activityTracker(): ActivityTracker = tracker

    fun appName(): String = cachedAppName

    fun guard(): StartupGuard = guardInstance

    /** The object itself, for callers that reach it through `instance`. */
    @JvmStatic
    val instance: AppProxy get() = this

    /** The same state flag as [isFlagOn]: when set, checks, ads and extra content are left out. */
    fun isCheckDisabled(): Boolean = isFlagOn()

    /** True once the user has agreed to the terms on the welcome dialog (the time of agreeing is kept). */
    fun isPrivacyAccepted(): Boolean = MmkvStore.instance.startTime > 0

    /** The time of the first initialisation, kept under [timestampKey]. */
    val storedTimestamp: Single<Long> get() = timestampPref()

    fun lastTimestamp(): Single<Long> = timestampPref()

    /**
     * Each get blocks the calling thread until the stored value has been read.
     */
    fun installTimePref(): Supplier<Long> = Supplier { timestampPref().blockingGet() }

    /** Why a restriction check of [app.lifecycle2.Throttle] hit, for the log, and the error it gives. */
    fun restrictedReason(): String = "device check"

    /**
     * Fixed texts, returned the same way whatever the config holds.
     */
    fun blockedReason(): String = "switch"

    fun limitedReason(): String = "region check"

    fun blockMessage(): String = "restricted"

    /** The app's own key-value store. */
    val session: SpStore get() = SpStore

    /**
     * Thin pass-throughs to SpStore with the caller's key and default.
     */
    fun getLong(key: String, def: Long): Long = SpStore.getLong(key, def)

    fun putLong(key: String, value: Long) = SpStore.putLong(key, value)

    fun putInt(key: String, value: Int) = SpStore.putInt(key, value)

    /** Logs what the app tells about itself (for the debug channel). */
    object debugInfo {
        // Builds one line from the current config getters, with the cached name and version.
        fun print() {
            logger().i("app=${appName()} ${appVersion()} package=${getPackageName()} channel=${getChannel()} " +
                    "appId=${getAppId()} project=${getProjectId()} device=${getDeviceId()} lsn=${getLsn()}")
        }
    }

    /**
     * Keeps its counts by adding on each start callback (create, start, resume) and subtracting on
     * the matching end callback, so they only stay right if it is registered once.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        @JvmField
        var resumeActivityReference: WeakReference<Activity>? = null

        @JvmField
        var pausePendingAt = 0L

        @JvmField
        val aCount = AtomicInteger()

        @JvmField
        val vaCount = AtomicInteger()

        /** Number of currently resumed activities. */
        @JvmField
        val aPauseCount = AtomicInteger()

        @JvmField
        val aStartCount = AtomicInteger()

        @JvmField
        val resumedCount = ObservableValue<Int>()

        fun isForeground(): Boolean = aStartCount.get() > 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aCount.incrementAndGet()
            if (activity is MarkedActivity) {
                vaCount.incrementAndGet()
            }
            AppProxy.config.onCreate(activity)
            // The message is only built when the level check passes.
            if (LogLevel.isEnabled(1)) {
                val logMsg = TextCodec.decode(byteArrayOf(), 216) + aCount.get()
                LogKit.v(logMsg)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            aCount.decrementAndGet()
            if (activity is MarkedActivity) {
                vaCount.decrementAndGet()
            }
            if (LogLevel.isEnabled(1)) {
                val logMsg = StringCodec.decode(byteArrayOf(), 111) + aCount.get()
                LogKit.v(logMsg)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            AppProxy.config.onPause(activity)
            pausePendingAt = System.currentTimeMillis()
            resumedCount.set(aPauseCount.decrementAndGet())
        }

        override fun onActivityResumed(activity: Activity) {
            AppProxy.config.onResume(activity)
            resumeActivityReference = WeakReference(activity)
            resumedCount.set(aPauseCount.incrementAndGet())
        }

        override fun onActivityStarted(activity: Activity) {
            aStartCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            aStartCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
