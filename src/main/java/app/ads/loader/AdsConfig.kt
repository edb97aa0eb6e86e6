package app.ads.loader

import com.tz.gg.pipe.AdsException
import app.ads.core.feature.refresh.AdConfigKey
import analytics.event.upload.RefreshScheduler
import app.config.OnlineConfig2
import app.lib.support.core.cache.kvlite.dao.PageStore
import app.base.util.Logger
import kotlin.math.abs
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.rx3.await

object AdsConfig {
    val testCacheTag = byteArrayOf().let {
        o00o00O0.oOo00Oo.oOOoooOo.o00Oo.oOo00Oo.oOo00Oo.oOo00Oo(it, 106)
        String(it, Charsets.UTF_8)
    }
    val testCacheKey = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 5, it, Charsets.UTF_8)
    }
    val testCacheUrl = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 186, it, Charsets.UTF_8)
    }
    val testCacheName = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 72, it, Charsets.UTF_8)
    }
    val countKey = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 73, it, Charsets.UTF_8)
    }
    val prodCacheTag = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 254, it, Charsets.UTF_8)
    }
    val prodCacheKey = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 68, it, Charsets.UTF_8)
    }
    val prodCacheUrl = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 52, it, Charsets.UTF_8)
    }
    val prodCacheName = byteArrayOf().let {
        o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooooOo0o(it, 22, it, Charsets.UTF_8)
    }

    val primaryConfigLazy = lazy {
        RefreshScheduler(
            config = CacheTimeoutConfig(),
            endpoints = TestEndpoints(),
            logger = Logger.create(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 81))
        )
    }

    val configFetcher = ConfigFetcher()

    val secondaryConfigLazy = lazy {
        RefreshScheduler(
            config = RetryTimeoutConfig(),
            endpoints = ProdEndpoints(),
            logger = Logger.create(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 46))
        )
    }

    val timestampFetcher = TimestampFetcher()

    /**
     * 任一调度器的缓存时间戳距今小于阈值时抛出 AdsException
     */
    @Throws(AdsException::class)
    suspend fun loadWithTimeout(configKey: AdConfigKey) {
        val appConfig = OnlineConfig2.instance.getConfig()
        val durationSeconds = appConfig?.ruleConfig?.durationSeconds ?: 120L
        val timeoutThresholdMs = durationSeconds * 1000L

        val firstTimestamp = configFetcher.fetchTimestamp()
        val firstDeltaTimestampInMillis = abs(System.currentTimeMillis() - firstTimestamp)
        if (firstDeltaTimestampInMillis < timeoutThresholdMs) {
            val prefix = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 250)
                .plus(configKey)
                .plus(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 86))
            val bytes = ByteArray(30)
            for (i in 29 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (53 xor bytes[0].toInt()).toByte()
            throw AdsException(
                152,
                prefix.plus(String(bytes, Charsets.UTF_8)).plus(" ").plus(timeoutThresholdMs)
            )
        }

        val secondTimestamp = timestampFetcher.fetchTimestamp()
        val secondDeltaTimestampInMillis = abs(System.currentTimeMillis() - secondTimestamp)
        if (secondDeltaTimestampInMillis < timeoutThresholdMs) {
            val prefix = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 169)
                .plus(configKey)
                .plus(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 198))
            val bytes = ByteArray(15)
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (106 xor bytes[0].toInt()).toByte()
            throw AdsException(
                152,
                prefix.plus(String(bytes, Charsets.UTF_8)).plus(" ").plus(timeoutThresholdMs)
            )
        }
    }

    class ConfigFetcher {

        /**
         * 读取计数，默认为 0
         */
        suspend fun fetchSettings(): Int {
            return PageStore.getDao().readCount(AdsConfig.countKey, 0).await()
        }

        /**
         * 写入计数并返回写入的值
         */
        suspend fun fetchIndexed(index: Int): Int {
            PageStore.getDao().storeCount(AdsConfig.countKey, index).await()
            return index
        }

        /**
         * 获取第一个调度器缓存条目的时间戳，没有条目时为 0
         */
        suspend fun fetchTimestamp(): Long {
            val cacheKey = AdsConfig.primaryConfigLazy.value.cacheRecord.getStoredKey()
            return PageStore.getDao().readEntry(cacheKey).awaitSingleOrNull()?.timestamp ?: 0L
        }

    }

    class TimestampFetcher {

        /**
         * 获取第二个调度器缓存条目的时间戳，没有条目时为 0
         */
        suspend fun fetchTimestamp() = AdsConfig.secondaryConfigLazy.value.cacheRecord.getStoredKey().run {
            PageStore.getDao().readEntry(this).awaitSingleOrNull()?.timestamp ?: 0L
        }

    }

    class CacheTimeoutConfig : RefreshScheduler.BaseRefreshConfig() {
        override fun getIntervalSeconds(): Long {
            return OnlineConfig2.instance.getConfig()?.ruleConfig?.cacheTtl ?: 60L
        }

        override fun getSuffix(): String {
            return ""
        }

        override fun getCapacity(): Int {
            return 50
        }
    }

    class RetryTimeoutConfig : RefreshScheduler.BaseRefreshConfig() {
        override fun getIntervalSeconds(): Long {
            return OnlineConfig2.instance.getConfig()?.ruleConfig?.retryInterval ?: 60L
        }

        override fun getSuffix(): String {
            return ""
        }

        override fun getCapacity(): Int {
            return 50
        }
    }

    class ProdEndpoints : RefreshScheduler.BaseScheduler() {
        override fun getCacheName() = AdsConfig.prodCacheName


        override fun getCacheKey() = AdsConfig.prodCacheKey


        override fun getCacheUrl() = AdsConfig.prodCacheUrl



        override fun getCacheTag() = AdsConfig.prodCacheTag


    }

    class TestEndpoints : RefreshScheduler.BaseScheduler() {
        override fun getCacheName() = AdsConfig.testCacheName

        override fun getCacheKey() = AdsConfig.testCacheKey

        override fun getCacheUrl() = AdsConfig.testCacheUrl


        override fun getCacheTag() = AdsConfig.testCacheTag

    }

}
