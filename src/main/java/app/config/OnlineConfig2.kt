/*
 * Keeps the current online config in LiveData and decides, in update, whether to reuse a recently
 * stored copy or start a network fetch. The init block sets baseUrl before anything else, and the
 * lazy apiService reads it only on first use. configCache starts at emptyConfig, so readers always
 * get a non-null config. refreshConfig is the single writer of configCache and lastUpdated. update
 * is the entry point and uses refreshJob, the key-value store and refreshInterval to decide what
 * to do.
 */
package app.config

import app.cache.kvlite.dao.KvDatabase
import app.ads.config.AnnotatedFieldNamer
import app.net.interceptor.ResponseInterceptor
import app.core.http.HttpClientFactory
import app.core.log.Loggers
import app.core.log.tagged.Logger
import app.crypto.xor.StringDecoder
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.rx.adapter.CallAdapterFactories
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.lifecycle.MutableLiveData
import util.json.JsonHelper

object OnlineConfig2 {
    /** The system property that names the config server when the hidden base URL gives none. */
    const val SERVER_PROPERTY = "config.server"

    /** Callers reach the object as `OnlineConfig2.instance` too. */
    val instance: OnlineConfig2
        get() = this

    /** The current config, as [getConfig] gives it. */
    val config: OnlineConfig
        @JvmName("config") get() = getConfig()

    /**
     * update treats a non-null, undisposed job as a refresh in progress, and a forced update
     * disposes it and clears it.
     */
    var refreshJob: Disposable? = null
    var baseUrl: String
    val emptyConfig: OnlineConfig

    /**
     * 45 minutes is 2,700,000 ms, the age limit for a stored config entry.
     */
    val refreshInterval: Long by lazy {
        TimeUnit.MINUTES.toMillis(45L)
    }

    /**
     * Lazy, so baseUrl from init is in place before the builder reads it; responses go through
     * ResponseInterceptor and Gson names fields with AnnotatedFieldNamer.
     */
    val apiService: ConfigApi by lazy {
        val httpClient: OkHttpClient =
            HttpClientFactory.create(true, true).newBuilder().addInterceptor(
                ResponseInterceptor()
            ).build()
        val gson: Gson = Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNamer())
            .create()

        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactories.create(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient).build()
            .create(ConfigApi::class.java)
    }

    val configCache: MutableLiveData<OnlineConfig>
    /**
     * Has no value until the first refreshConfig call.
     */
    val lastUpdated: MutableLiveData<Long>

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        // Synchronized on the object, and null when the current config has no params.
        return configCache.value?.params
    }

    @Synchronized
    fun getConfig(): OnlineConfig {
        return configCache.value ?: emptyConfig
    }

    fun getValue(key: String): String {
        // A missing map or a missing key both give "".
        return getConfigMap()?.get(key) ?: ""
    }

    fun getApiService(): Logger {
        // Returns a Logger from Loggers, not a ConfigApi.
        return Loggers.getInstance(StringDecoder.decode(byteArrayOf(), 34))
    }

    @Synchronized
    internal fun refreshConfig(onlineConfig: OnlineConfig) {
        // MutableLiveData.value must be set on the main thread, which is why the cached path
        // launches this on Dispatchers.Main.
        configCache.value = onlineConfig
        lastUpdated.value = System.currentTimeMillis()
    }

    private fun launchFetch() {
        // Fire-and-forget on GlobalScope with a new CountdownDialogFragment each time, so nothing
        // waits for or cancels it.
        GlobalScope.launch { CountdownDialogFragment().fetchParams() }
    }

    fun update(force: Boolean) {
        val job = refreshJob
        // An active job only logs and returns, unless force is set, in which case it falls through
        // to be disposed.
        if (job != null && !job.isDisposed) {
            val logger = getApiService()
            // chained XOR decoding of the message bytes
            val bytes = ByteArray(11)
            // Runs from the end down, so each byte is combined with its neighbour before that
            // neighbour changes.
            for (i in 10 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 42).toByte()
            logger.remove(String(bytes, Charsets.UTF_8))
            if (!force) {
                return
            }
        }
        if (force) {
            if (refreshJob != null) {
                refreshJob!!.dispose()
            }
            refreshJob = null
        }
        // A forced update skips the stored entry and always fetches.
        if (force) {
            launchFetch()
            return
        }
        val source = KvDatabase.instance.dao().query(StringDecoder.decode(byteArrayOf(), 197))
        // The three lambdas are onError, onComplete and onSuccess; when no entry is stored,
        // onComplete fetches.
        source.filter(
            io.reactivex.rxjava3.internal.functions.Functions.alwaysTrue()
        ).subscribeBy(
            // errors are ignored
            { },
            { launchFetch() },
            { entry ->
                // a fresh cached config is used only while no config is loaded, otherwise fetch
                var fromCache = false
                // abs also counts an entry stamped ahead of the clock as fresh; an entry 10
                // minutes old (600,000 ms) is reused, one 50 minutes old (3,000,000 ms) is not.
                if (abs(entry.time - System.currentTimeMillis()) < refreshInterval) {
                    if (!getConfig().hasAnyConfig()) {
                        val cached = JsonHelper.fromJson(entry.value, OnlineConfig::class.java)
                        // A parse failure or a config with nothing in it leaves fromCache false,
                        // so a fetch follows.
                        if (cached != null && cached.hasAnyConfig()) {
                            GlobalScope.launch(Dispatchers.Main) {
                                refreshConfig(cached)
                            }
                            val logger = getApiService()
                            val bytes = ByteArray(25)
                            for (i in 24 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (84 xor bytes[0].toInt()).toByte()
                            logger.remove(String(bytes, Charsets.UTF_8))
                            fromCache = true
                        }
                    }
                }
                if (!fromCache) {
                    launchFetch()
                }
            }
        )
    }

    /**
     * Must assign baseUrl, emptyConfig and configCache before any getter runs, since getConfig
     * falls back to emptyConfig.
     */
    init {
        // chained XOR decoding of the base URL bytes
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (46 xor bytes[0].toInt()).toByte()
        // where the hidden base URL gives no server, the one that the setting names (a config server on this machine)
        baseUrl = String(bytes, Charsets.UTF_8).takeIf { it.startsWith("http") } ?: System.getProperty(SERVER_PROPERTY, "http://localhost/")
        emptyConfig = OnlineConfig()

        configCache = MutableLiveData(emptyConfig)
        lastUpdated = MutableLiveData()

        StringDecoder.decode(byteArrayOf(), 65)
    }
}
