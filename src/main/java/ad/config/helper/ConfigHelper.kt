/*
 * Loads remote config for ads and starts preloading of ad slots. configValueLoader reads a string
 * from the remote config bundle and posts it, wrapped as a success or failure result, to the
 * cache's keyQueue. fetchAdConfig runs only when the loading flag is clear, the cache's
 * pendingEntries holds a successful result and the lifecycle reports a first start. It then sets
 * the flag and, after five seconds on the main dispatcher, queues a load task for each slot of
 * types 0 to 2 that has no available ad. loadPositions turns an ADConfig's position list into a
 * slot collection on the IO dispatcher.
 */
package ad.config.helper

import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import app.func.ApiResult
import ad.load.impl.AdCache as AdConfigManager
import app.log.tree.TagLogger
import app.ad.cache.entry.CacheKey as ConfigValue
import app.ad.slot.model.AdLoadRequest
import app.ad.slot.model.AdSlotInfo
import app.ad.slot.model.AdSlotCollection
import ad.lifecycle.AdLifecycleCallbacks as AdLifecycle
import app.ad.controller.AdTask
import ad.loader.session.AdLoadQueue as AdTaskQueue
import app.ad.controller.AdSlotLoader as AdLoadTask
import app.ad.pool.AdPool as AdSlotLoader
import ad.remote.bundle.ConfigBundle
import ad.remote.store.RemoteConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 远程配置 加载管理辅助处理
 */
object ConfigHelper {
    @JvmField
    var loading = AtomicBoolean(false)

    init {
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 95)
    }

    /**
     * A missing key gives the default empty string, so the returned ConfigValue is always built,
     * never null.
     */
    suspend fun fetchConfigValue(bundle: ConfigBundle): ConfigValue {
        val value = bundle.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 79), "")
        TagLogger.info(
            tag = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 85),
            message = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 51) + value
        )
        return ConfigValue(value) //返回这个操作值
    }

    /**
     * Throws NullPointerException for both a null and an empty list, so callers see one exception
     * type for either case.
     */
    suspend fun loadPositions(adConfig: ADConfig): AdSlotCollection {
        val positions = adConfig.o00Oo
        if (positions == null || positions.isEmpty()) {
            throw NullPointerException(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 216))
        }
        // Collecting runs on the IO dispatcher; the caller resumes on its own context with the
        // result.
        return withContext(Dispatchers.IO) { PositionListCollector(positions).collect() }
    }

    // Reads the remote config value and publishes it as a result to the config manager
    fun configValueLoader(): suspend () -> Unit = {
        val result: ApiResult<ConfigValue> = try {
            // Any exception from the store or the fetch lands in the catch below instead of
            // escaping the lambda.
            val value = fetchConfigValue(RemoteConfigStore.getInstance().configBundle)
            // Code 0 marks success and carries the value; the failure branch uses code 1 with only
            // the exception message.
            ApiResult(0, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 217), value)
        } catch (e: Exception) {
            e.printStackTrace()
            // A result is posted on both paths, so observers of keyQueue always get an answer.
            ApiResult(1, e.message)
        }
        AdConfigManager.getInstance().keyQueue.postValue(result)
    }

    fun fetchAdConfig(): Job? {
        // Returns null instead of a Job when a load is already flagged, so callers must handle the
        // null.
        if (loading.get()) return null

        val next = AdConfigManager.getInstance().pendingEntries.value

        // A null result and a failed result are both rejected; the log shows "null" for the first.
        if (next == null || !next.isSuccess) {
            TagLogger.warn(
                tag = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 233),
                message = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.OooOoOO(
                    byteArrayOf(), 73,
                    StringBuilder()
                        .append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 200))
                        .append(next?.isSuccess)
                )
            )
            return null
        }

        // The lifecycle must have reported a start at least once before slots are preloaded.
        val started = AdLifecycle.instance.startedOnce.get()
        if (!started) {
            TagLogger.warn(
                tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 80),
                message = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(
                    byteArrayOf(), 252,
                    StringBuilder()
                        .append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 118))
                        .append(started)
                )
            )
            return null
        }

        // Set before the launch, so a second call made during the five-second delay returns null
        // at the first check.
        loading.set(true)

        val task: suspend () -> Unit? = {
            delay(5000L)
            // 广告配置 开始加载...
            val loader = AdSlotLoader.getInstance()
            val list: ArrayList<AdTask>? = if (!AdConfigManager.getInstance().loaded) {
                TagLogger.info(
                    tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 249),
                    message = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 41)
                )
                null
            } else {
                val collection = AdConfigManager.getInstance().slotCollection
                // Config marked loaded but without a slot collection ends with no tasks, same as
                // the unloaded case.
                if (collection == null) {
                    TagLogger.info(
                        tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 77),
                        message = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 64)
                    )
                    null
                } else {
                    // Slots of types 0, 1 and 2, without duplicates
                    val slots = LinkedHashSet<AdSlotInfo>()
                    // LinkedHashSet keeps the order types 0, 1, 2 are added; a slot listed under
                    // types 0 and 2 is kept once, at its type 0 position.
                    loader.getAdListForType(collection, 0)?.let { slots.addAll(it) }
                    loader.getAdListForType(collection, 1)?.let { slots.addAll(it) }
                    loader.getAdListForType(collection, 2)?.let { slots.addAll(it) }
                    if (slots.isNotEmpty()) {
                        val tasks = ArrayList<AdTask>()
                        for (info in slots) {
                            // Slots that already have an available ad are skipped; if all do, an
                            // empty list is logged and nothing is queued.
                            if (!loader.hasAvailableAd(info)) {
                                tasks.add(AdLoadTask(AdLoadRequest(info.key), info, null))
                            }
                        }
                        tasks
                    } else {
                        null
                    }
                }
            }
            TagLogger.info(
                tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 189),
                message = "${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 54)}${list?.size}]"
            )
            list?.forEach { AdTaskQueue.instance.enqueue(it) }
        }
        // Runs on the main dispatcher in GlobalScope, so it is not tied to any caller's lifecycle;
        // the returned Job lets a caller cancel it during the delay.
        return GlobalScope.launch(Dispatchers.Main) { task() }
    }
}
