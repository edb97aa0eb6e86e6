/*
 * Keeps lottery settings in LiveData and writes them out: createDefaultConfig builds the fallback,
 * and saveConfig serializes a config with Gson and puts it in the key-value cache. loadConfig only
 * chooses which config to save. ConfigLoader and ErrorConsumer fill config and progress from
 * outside. Write results are logged through messenger.
 */
package app.settings

import java.util.ArrayList
import java.util.Objects

import androidx.lifecycle.MutableLiveData
import O000O00O.o0oO0Ooo.oOo00Oo
import app.base.di.AppComponentHolder
import app.cache.kvlite.dao.CacheEntry
import app.cache.kvlite.dao.KvDatabase as KvCache
import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import app.lifecycle2.WeightedPicker
import app.crypto.xor.StringDecoder
import ui.base.BaseViewModel
import app.anim.overlay.DateUtils
import app.bootstrap.Bootstrap
import app.lottery.ui.model.LotteryConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.ranges.IntRange

class SettingsViewModel : BaseViewModel() {
    val config = MutableLiveData<LotteryConfig>()
    val progress = MutableLiveData<Int>()
    val ranges = MutableLiveData<List<LotteryConfig.LotteryAward>>()
    val resultSource = MutableLiveData<WeightedPicker.WeightedItem<IntRange>>()

    val prefs by lazy { Bootstrap() }

    /** The config loaded ([config]), as the wheel's award list reads it. */
    val lotteryConfig: LotteryConfig? get() = config.value

    /**
     * Builds three awards whose first and third arguments step by five: (1,0,5), (5,0,10) and
     * (10,0,15), all with false.
     */
    fun createDefaultConfig(): LotteryConfig {
        val list = ArrayList<LotteryConfig.LotteryAward>()
        list.add(LotteryConfig.LotteryAward(1, 0, 5, false))
        list.add(LotteryConfig.LotteryAward(5, 0, 10, false))
        list.add(LotteryConfig.LotteryAward(10, 0, 15, false))
        return LotteryConfig(awards = list)
    }

    /**
     * A null config is ignored, so nothing is written or logged.
     */
    fun saveConfig(lotteryConfig: LotteryConfig?) {
        if (lotteryConfig != null) {
            val json = AppComponentHolder.baseAppComponent.gson().toJson(lotteryConfig)
            // Creates the lazily held store before writing.
            Objects.requireNonNull(prefs)
            // The put runs as an Rx stream; its success and failure callbacks run on the Android
            // main thread, and the Disposable goes to sendEvent.
            val disposable = KvCache.instance.dao()
                .put(StringDecoder.decode(byteArrayOf(), 203), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cacheEntry: CacheEntry ->
                    messenger.info(oOo00Oo.o0OoOO(byteArrayOf(), 116))
                }, fun(error: Throwable) {
                    messenger.error(oOo00Oo.o0OoOO(byteArrayOf(), 173) + error.message)
                })
            sendEvent(disposable)
        }
    }

    fun loadConfig() {
        val current = config.value
        // A config whose startTime is not today is replaced by the defaults before saving;
        // otherwise the current value is saved again unchanged.
        if (DateUtils.isNotToday(current?.startTime)) {
            saveConfig(createDefaultConfig())
        } else {
            saveConfig(config.value)
        }
    }

    /**
     * A new tagged logger is built on every access rather than cached.
     */
    val messenger: LoggerFactory.Logger
        get() {
            val logger = Logger.tag(oOo00Oo.o0OoOO(byteArrayOf(), 205))
            return logger
        }
}
