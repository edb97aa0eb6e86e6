/*
 * Decides whether a repeated request may go ahead, using counters and times kept in PageStore.
 * checkAndScheduleCheck asks the RefreshConfig to classify its page key. It then runs either a
 * time-window check or a page-range sampling check against values read and written through a
 * SchedulerApi. BaseRefreshConfig parses the page key and caches its last classification in a
 * ConfigState, and BaseScheduler maps the scheduler calls onto PageStore keys. waitAndCheck and
 * checkCacheExpiry are separate gates: one for a cooldown, one for a daily cap.
 */
package app.ads.core.frequency.limit

import app.config.OnlineConfig2
import app.lifecycle2.AppProxy
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.cache.kvlite.dao.CacheEntry
import app.lib.support.core.cache.kvlite.dao.PageStore
import app.lib.core.base.log.factory.LoggerFactory.Logger
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.crypto.xor.StringDecoder

/**
 * 按时间间隔或页码范围判断当前请求是否可以继续处理
 */
open class CleanViewHolder(
    val config: RefreshConfig,
    val scheduler: SchedulerApi,
    val log : Logger
) {

    /**
     * 刷新配置接口
     */
    interface RefreshConfig {
        fun getPageKey(): String
        /**
         * BaseRefreshConfig derives this pair from the page key; (0, 0) means no minimum and no
         * sampling in checkPageRange.
         */
        fun getPageRange(): Pair<Int, Int>
        fun getIntervalSeconds(): Long
        fun getMaxRetries(): Int
        /**
         * checkAndScheduleCheck compares this result with a decoded constant to choose the
         * time-window check over the page-range check.
         */
        fun resolveKey(): String
    }

    /**
     * 调度器接口
     */
    interface SchedulerApi {
        /**
         * Used as the store key by advanceIndex and checkCacheExpiry; BaseScheduler returns url
         * here without any check, so it may be null.
         */
        fun getStoredKey(): String?
        suspend fun readCount(): Int
        /**
         * BaseScheduler returns the value written, or 0 without writing when no key is configured.
         */
        suspend fun storeIndex(index: Int): Int
        suspend fun readPageCount(): Int
        /**
         * Returns the last stored pass time in milliseconds, or 0 when nothing is stored or no
         * time key is set.
         */
        suspend fun currentTime(): Long
        suspend fun storeCount(count: Int): Int
        /**
         * BaseScheduler stores this value as the pass time, using the current time when it is 0 or
         * negative, and returns the time stored.
         */
        suspend fun delay(delayMs: Long): Long
    }

    abstract class BaseRefreshConfig : RefreshConfig{
        val holder = ConfigState()
        /**
         * Classifies the page key. An unchanged key returns the cached value. A key containing '#'
         * gives one decoded value, and a positive whole number gives another; both are cached. Any
         * other key gives a default decoded value that is not cached, so such keys are classified
         * again on every call.
         */
        override fun resolveKey(): String {
            val rawKey = getPageKey()

            // lastKey starts empty, so an empty page key matches here on the first call and
            // returns the initial lastValue.
            if (holder.lastKey == rawKey) {
                return holder.lastValue
            }
            var result = ByteStringDecoder.decode(byteArrayOf(), 133)
            if (rawKey.indexOf('#') != -1) {
                val marked = ByteStringDecoder.decode(byteArrayOf(), 138)
                holder.setLastKey(rawKey)
                holder.lastValue = marked
                return marked
            }
            val numeric = rawKey.toLongOrNull()
            // For example, "30" parses to 30 and takes this branch, while "0", "-5" or "abc" fall
            // through to the default result.
            if (numeric != null && numeric > 0) {
                result = StringDecoder.decode(byteArrayOf(), 218)
                holder.setLastKey(rawKey)
                holder.lastValue = result
            }

            return result
        }

        /**
         * 配置状态持有者
         *
         * 缓存上次解析的页面键及其结果。
         */
        class ConfigState {

            /**
             * Only setLastKey changes this field; the callers in resolveKey always set lastValue
             * along with it so the pair stays consistent.
             */
            var lastKey: String = ""
                private set

            var lastValue: String = ByteStringDecoder.decode(byteArrayOf(), 13)

            fun setLastKey(key: String) {
                lastKey = key
            }
        }

        override fun getPageRange(): Pair<Int, Int> {
            val key = getPageKey()
            // Only the first two parts are used, and a part that is not a number becomes 0. An
            // empty key or fewer than two parts gives (0, 0), and checkPageRange then passes every
            // call.
            val parts = if (!key.isNullOrEmpty()) key.split(*charArrayOf()) else null
            return if (parts != null && parts.size >= 2) {
                val min = parts[0].toIntOrNull() ?: 0
                val max = parts[1] .toIntOrNull() ?: 0
                min to max
            } else {
                0 to 0
            }
        }

        /**
         * Falls back to 60 seconds when the online rule config, or its cached duration value, is
         * absent.
         */
        override fun getIntervalSeconds(): Long =
            OnlineConfig2.instance.getConfig().ruleConfig?.getCachedDurationValue() ?: 60L

    }

    /**
     * Maps SchedulerApi onto PageStore entries: tag holds the request count, key holds the pass
     * index, timeKey holds the last pass time, and url is returned as the stored key. A null or
     * empty key makes its read or write return 0 without touching the store.
     */
    abstract class BaseScheduler : SchedulerApi {

        companion object {
            /**
             * 重置时间调度器（异步版本）
             *
             * 将当前时间或指定时间存储到时间键。
             * 如果时间键为空，直接返回 0。
             *
             * @param scheduler 调度器实例，提供时间键
             * @param timeMs 要设置的时间戳（毫秒），如果 <= 0 则使用当前时间
             * @return 实际设置的时间戳
             */
            private suspend fun delayUntil(scheduler: BaseScheduler, timeMs: Long): Long {
                if (scheduler.timeKey.isNullOrEmpty()) return 0L
                // A non-positive time means now, so checkElapsed's delay(0L) stamps the current
                // time as the start of a new window.
                val targetTime = if (timeMs <= 0L) System.currentTimeMillis() else timeMs
                PageStore.dao().writeLong(scheduler.timeKey, targetTime).await()
                return targetTime
            }

            /**
             * 保存计数到指定键（异步版本）
             *
             * @param scheduler 调度器实例，提供 key
             * @param count 要保存的计数值
             * @return 保存的计数值
             */
            private suspend fun saveCount(scheduler: BaseScheduler, count: Int): Int {
                if (scheduler.key.isNullOrEmpty()) return 0
                PageStore.dao().writeInt(scheduler.key, count.toInt()).await()
                return count
            }

            /**
             * 读取某个时间点
             * @param scheduler 调度器实例，提供时间键
             * @return 缓存的时间戳（毫秒）
             */
            private suspend fun readCachedTime(scheduler: BaseScheduler): Long {
                if (scheduler.timeKey.isNullOrEmpty()) return 0L
                return PageStore.dao().readLong(scheduler.timeKey, 0L).await()
            }
        }

        abstract val key: String?
        abstract val url: String?

        abstract val tag: String?
        abstract val timeKey: String?

        override suspend fun storeIndex(index: Int): Int =  saveCount(this,index)

        override suspend fun readCount(): Int {
            if (tag.isNullOrEmpty()) return 0
            return PageStore.getInt(tag, 0).toInt()
        }

        /**
         * Reads the entry that storeIndex writes, but through PageStore.getInt, while the write
         * goes through PageStore.dao().
         */
        override suspend fun readPageCount(): Int {
            if (key.isNullOrEmpty()) return 0
            return PageStore.getInt(key, 0).toInt()
        }

        override fun getStoredKey(): String? = url

        override suspend fun delay(delayMs: Long): Long = delayUntil(this,delayMs)

        override suspend fun currentTime(): Long = readCachedTime(this)

        override suspend fun storeCount(count: Int): Int {
            if (tag.isNullOrEmpty()) return 0
            PageStore.putInt(tag, count.toInt())
            return count
        }

    }

    /**
     * 检查并处理页面（异步版本）
     *
     * @param writeOnly 是否仅检查模式（true=只检查不计数）
     * @return true=可以继续处理，false=应该跳过
     */
    suspend fun checkAndScheduleCheck(writeOnly: Boolean): Boolean {
        // Calls resolveKey on every check; the ConfigState cache keeps this cheap while the page
        // key is unchanged. With writeOnly true, neither branch writes a counter or time; they
        // only read and decide.
        return when {
            // 按时间间隔检查
            config.resolveKey() == ByteStringDecoder.decode(byteArrayOf(), 60) -> checkElapsed(writeOnly)

            // 普通页码范围
            else -> checkPageRange(writeOnly)
        }
    }

    /**
     * 时间间隔检查（异步版本）
     *
     * 检查距离上次记录的时间是否已超过页面键指定的秒数。
     *
     * @param writeOnly 是否仅检查模式
     * @return true=可以继续，false=跳过
     */
    suspend fun checkElapsed(writeOnly: Boolean): Boolean {
        // The page key is read as a number of seconds. "30" gives a 30000 ms window, and a
        // non-numeric key gives 0, which lets every call pass.
        val durationMillis = (config.getPageKey().toLongOrNull() ?: 0L) * 1000L

        // 获取当前计数
        val count = scheduler.readCount()

        // 非只写模式，增加计数
        if (!writeOnly) {
            // The request count is bumped before the decision, so it counts skipped calls as well
            // as passed ones.
            scheduler.storeCount(count + 1)
        }

        // 读取上次刷新时间
        val cachedTime = scheduler.currentTime()
        // With no stored time (0), the difference is the whole current epoch time, so the first
        // call passes. abs also turns a stored time in the future into a positive distance.
        val diffTime = abs(System.currentTimeMillis() - cachedTime)

        // Example: a last pass 10 s ago with a 30 s window gives 10000 < 30000, so the call is
        // skipped and neither the index nor the time is written.
        if (diffTime < durationMillis) {
            val skipPrefix = byteArrayOf()
            for (i in skipPrefix.size - 1 downTo 1) {
                skipPrefix[i] = (skipPrefix[i].toInt() xor skipPrefix[i - 1].toInt()).toByte()
            }
            skipPrefix[0] = (skipPrefix[0].toInt() xor 145).toByte()
            log.w(StringBuilder().append(String(skipPrefix, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 89)).append(diffTime)
                .append(StringDecoder.decode(byteArrayOf(), 125)).append(durationMillis)
                .append(']').toString())
            return false
        } else {
            // 获取当前索引
            val index = scheduler.readPageCount()

            // 非只写模式，增加索引
            if (!writeOnly) {
                // The pass index counts only calls that got through the window.
                scheduler.storeIndex(index + 1)
            }

            // 非只写模式：记录当前时间
            if (!writeOnly) {
                // Starting the new window here, after the index write, means the next call
                // measures its distance from this pass.
                scheduler.delay(0L)
            }

            val passPrefix = byteArrayOf()
            for (i in passPrefix.size - 1 downTo 1) {
                passPrefix[i] = (passPrefix[i].toInt() xor passPrefix[i - 1].toInt()).toByte()
            }
            passPrefix[0] = (passPrefix[0].toInt() xor 117).toByte()
            val builder = StringBuilder()
            builder.append(String(passPrefix, Charsets.UTF_8))
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 81))
            builder.append(diffTime)
            builder.append(StringDecoder.decode(byteArrayOf(), 129))
            builder.append(durationMillis)
            StringBuilderDecoder.appendDecoded(byteArrayOf(), 158, builder, count)
            log.i(builder.append(ByteStringDecoder.decode(byteArrayOf(), 190)).append(index).append(']').toString())
            return  true
        }
    }

    /**
     * 距离上次时间是否已超过配置的冷却秒数；读取失败时视为已超过
     */
    suspend fun waitAndCheck(): Boolean {
        // This cooldown comes from getIntervalSeconds rather than the page key, and the last time
        // comes from AppProxy.lastTimestamp rather than the scheduler.
        val intervalSec = config.getIntervalSeconds()

        // A zero or negative interval turns the cooldown off, so the call passes.
        if (intervalSec <= 0L) {
            val message = byteArrayOf()
            for (i in message.size - 1 downTo 1) {
                message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
            }
            message[0] = (message[0].toInt() xor 213).toByte()
            log.d(String(message, Charsets.UTF_8))
            return true
        }

        // Errors from the source, including a failed cast of its item inside map, are turned into
        // true by onErrorReturnItem, so a failure lets the call through.
        val result = AppProxy.lastTimestamp()
            .map { lastTime ->
                val now = System.currentTimeMillis()
                // Elapsed time is cut to whole seconds. With a 60 s interval, 60.9 s gives 60,
                // which is not greater than 60, so the call is still held back.
                val elapsedSec = abs(now - (lastTime as Long)) / 1000L
                if (elapsedSec > intervalSec) {
                    true
                } else {
                    log.d(StringDecoder.decode(byteArrayOf(), 34) + intervalSec
                            + ByteStringDecoder.decode(byteArrayOf(), 183) + elapsedSec)
                    false
                }
            }
            .onErrorReturnItem(true)
            .await()

        return result
    }

    /**
     * 推进索引（异步版本）
     *
     * @param writeOnly 是否仅检查模式（true=从 0 开始写入）
     */
    suspend fun advanceIndex(writeOnly: Boolean) {
        val key = scheduler.getStoredKey()

        // With writeOnly true, the entry is set to 1 whatever it held; otherwise the stored value
        // goes up by one, so 4 becomes 5.
        val watermark = if (writeOnly) {
            0
        } else {
            PageStore.dao().readInt(key, 0).await()
        }

        PageStore.dao().writeInt(key, watermark + 1).await()
    }

    /**
     * 检查页码范围（异步版本）
     *
     * @param writeOnly 是否仅检查模式
     * @return true=可以继续，false=跳过
     */
    suspend fun checkPageRange(writeOnly: Boolean): Boolean {
        // minPage is how many requests must be counted before any pass, and maxPage is the gap
        // between passes.
        val (minPage, maxPage) = config.getPageRange()

        // 获取当前计数
        val count = scheduler.readCount()

        // 非只写模式，增加计数
        if (!writeOnly) {
            scheduler.storeCount(count + 1)
        }

        // 获取当前索引
        val index = scheduler.readPageCount()

        val builder = StringBuilder()
        builder.append(minPage)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 171, builder, maxPage)
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 2, builder, count)
        log.i(builder.append(ByteStringDecoder.decode(byteArrayOf(), 97)).append(index).append(']').toString())

        // 计数未达到最小页码
        if (count < minPage) {
            // Not enough requests yet, so the call is skipped before the index is touched.
            // Example: minPage 3 and count 2 give 2 < 3, so it is skipped.
            val prefix = byteArrayOf()
            for (i in prefix.size - 1 downTo 1) {
                prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            }
            prefix[0] = (prefix[0].toInt() xor 98).toByte()
            log.w(StringBuilder().append(String(prefix, Charsets.UTF_8)).append(' ')
                .append(minPage).append(':').append(count).toString())
            return false
        }

        // 非只写模式，增加索引
        if (!writeOnly) {
            // The index is bumped here, but the sampling test below uses the value read before the
            // bump.
            scheduler.storeIndex(index + 1)
        }

        // A zero or negative maxPage lets every call past the minimum pass.
        if (maxPage <= 0) {
            return true
        }

        // 判断是否应该继续（按间隔采样）
        val shouldContinue = index % (maxPage + 1) == 0

        // A call passes only when the earlier index is a multiple of maxPage + 1. With maxPage 2,
        // indexes 0, 3 and 6 pass, while 1, 2, 4 and 5 are skipped and logged.
        if (!shouldContinue) {
            val prefix = byteArrayOf()
            for (i in prefix.size - 1 downTo 1) {
                prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            }
            prefix[0] = (prefix[0].toInt() xor 73).toByte()
            log.w(StringBuilder().append(String(prefix, Charsets.UTF_8)).append(' ')
                .append(maxPage).append(':').append(index).toString())
        }

        return shouldContinue
    }

    /**
     * 校验每日次数（异步版本）
     *
     * 检查当天记录的次数是否已超过上限；跨天时重置计数。
     *
     * @return true=可以继续，false=今日已达上限
     */
    suspend fun checkCacheExpiry(): Boolean {
        // Enforces a daily cap on the record under the stored key. This method only reads the
        // count, and writes only to reset it to 0 on a new day. A cap of 0 or less disables the
        // check.
        val maxRetries = config.getMaxRetries()

        // 未设置上限，直接通过
        if (maxRetries <= 0) return true

        val key = scheduler.getStoredKey()
        if (key.isNullOrEmpty()) return true

        // 异步读取缓存记录并等待结果
        val record = PageStore.dao()
            .find(key)
            .defaultIfEmpty(CacheEntry(""))
            .await()

        val lastTimestamp = record.timestamp
        // A missing record is replaced by CacheEntry("") so its fields can be read. The count is
        // taken as 0 unless countFlag is nonzero.
        val cachedCount =  if (record.countFlag != 0L) record.count else 0

        // 记录数未超过上限
        if (cachedCount <= maxRetries) {
            val prefix = ByteArray(20)
            for (i in 19 downTo 1) {
                prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
            }
            prefix[0] = (prefix[0].toInt() xor 43).toByte()
            log.i(StringBuilder().append(String(prefix, Charsets.UTF_8)).append(' ')
                .append(cachedCount)
                .append(ByteStringDecoder.decode(byteArrayOf(), 204)).append(maxRetries).toString())
            return true
        }

        // 时间戳无效
        if (lastTimestamp < 1000L) return true

        // 比较日期
        val now = java.util.Calendar.getInstance()
        // today holds the record's timestamp, and now holds the current time.
        val today = java.util.Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        today.timeInMillis = lastTimestamp

        // Days are compared by DAY_OF_YEAR in the default calendar. For example, a record at 23:00
        // and a check at 01:00 the next day differ, so the count is reset.
        val isExpired = now.get(java.util.Calendar.DAY_OF_YEAR) != today.get(java.util.Calendar.DAY_OF_YEAR)

        if (isExpired) {
            // 已跨天，重置计数
            GlobalScope.launch {
                PageStore.dao().writeInt(key, 0).await()
                val message = ByteArray(16)
                for (i in 15 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 102).toByte()
                log.i(String(message, Charsets.UTF_8))
            }
            return true
        }

        // 同一天已达上限
        val prefix = ByteArray(20)
        for (i in 19 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (prefix[0].toInt() xor 43).toByte()
        log.i(StringBuilder().append(String(prefix, Charsets.UTF_8)).append(' ')
            .append(cachedCount)
            .append(ByteStringDecoder.decode(byteArrayOf(), 235))
            .append(maxRetries).toString())
        // Same day and over the cap: calls stay blocked until the day-of-year changes.
        return false
    }
}
