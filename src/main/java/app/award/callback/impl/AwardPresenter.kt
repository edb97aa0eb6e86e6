/*
 * Loads a stored earnings snapshot and caches its value, precision, minimum and maximum on the
 * presenter. loadValue answers from the cache when it holds a nonzero value. Otherwise it reads a
 * string from PageStore, decodes it into an EarningsSnapshot and delivers the result on the main
 * thread. Any missing snapshot or error falls back to defaultValue. The tier getter chooses
 * between defaultTier and null from the ordinal of CleanItem.source.
 */
package app.award.callback.impl

import codec.text.TextCipher
import androidx.lifecycle.MutableLiveData
import app.cache.json.JsonDecoder
import app.anim.overlay.SourceController as CleanItem
import app.base.di.AppComponentHolder
import app.lib.core.base.log.factory.LoggerFactory as LogManager
import app.cache.kvlite.store.page.dao.PageStore
import io.reactivex.rxjava3.core.Single
import app.crypto.xor.StringDecoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AwardPresenter {
    /**
     * Holds the load subscriptions; when it is null, loadValue returns without ever calling
     * onComplete.
     */
    var requestManager: CompositeDisposable? = CompositeDisposable()
    var resultValue = 0f
    var precision = 0f
    val gson = AppComponentHolder.baseAppComponent.gson()
    val valueSubject = MutableLiveData<Float>()
    var defaultValue = 0f
    /**
     * minValue and maxValue keep 100 unless a snapshot supplies parseable values.
     */
    var minValue = 100f
    var maxValue = 100f
    var decimalType: Decimal = Decimal.THREE_DECIMAL
    var defaultTier: TierRules? = null
    var tier: TierRules? = null
        get() {
            // Ordinals 0 to 4 give defaultTier and 5 gives null; any other ordinal returns
            // whatever was last stored.
            when (CleanItem.source.ordinal) {
                0, 1, 2, 3, 4 -> field = defaultTier
                5 -> field = null
            }
            return field
        }

    /**
     * Looked up through LogManager on every access rather than stored.
     */
    val logger: LogManager.Logger
        get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 67))

    companion object {
        init {
            // Decoded once at class load; the result is not used.
            TextCipher.decode(byteArrayOf(), 175)
        }

        // Turns a Decimal into a power-of-ten scale, e.g. THREE_DECIMAL gives 1000.
        fun setPrecision(presenter: AwardPresenter, decimal: Decimal) {
            presenter.precision = when (decimal) {
                Decimal.NO_DECIMAL -> 1f
                Decimal.SINGLE_DECIMAL -> 10f
                Decimal.DOUBLE_DECIMAL -> 100f
                Decimal.THREE_DECIMAL -> 1000f
            }
        }
    }

    fun loadValue(onComplete: (Float) -> Unit) {
        // Zero counts as not loaded, so a stored value of 0 makes every call read the store again.
        if (resultValue != 0f) {
            onComplete(resultValue)
            return
        }
        val disposables = requestManager ?: return
        val key = TextCipher.decode(byteArrayOf(), 126)
        // Adding the subscription lets clearing requestManager drop a pending delivery.
        disposables.add(
            Single.fromCallable { PageStore.kv().readString(key) ?: "" }
                .map(JsonDecoder<EarningsSnapshot, Any>(key, EarningsSnapshot::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    if (info != null) {
                        // A null value gives defaultValue; a value whose conversion throws is
                        // logged and also gives defaultValue.
                        resultValue = try {
                            info.value?.toFloat() ?: defaultValue
                        } catch (e: Exception) {
                            logger.log(StringDecoder.decode(byteArrayOf(), 41) + e.message)
                            defaultValue
                        }
                        // A unit that matches no Decimal falls back to THREE_DECIMAL, so precision
                        // becomes 1000.
                        setPrecision(this, Decimal.values().find {
                            it.unit == info.unit
                        } ?: Decimal.THREE_DECIMAL)
                        minValue = try {
                            info.min?.toFloat() ?: minValue
                        } catch (e: Exception) {
                            logger.log(StringDecoder.decode(byteArrayOf(), 107) + e.message)
                            minValue
                        }
                        maxValue = try {
                            info.max?.toFloat() ?: maxValue
                        } catch (e: Exception) {
                            logger.log(StringDecoder.decode(byteArrayOf(), 26) + e.message)
                            maxValue
                        }
                        // LiveData.setValue must run on the main thread, which the observeOn step
                        // guarantees.
                        valueSubject.setValue(resultValue)
                        logger.log(TextCipher.decode(byteArrayOf(), 89) + resultValue)
                        onComplete(resultValue)
                    } else {
                        // A null snapshot leaves precision, minValue, maxValue and valueSubject
                        // unchanged.
                        resultValue = defaultValue
                        onComplete(resultValue)
                    }
                }, { throwable ->
                    logger.error(TextCipher.decode(byteArrayOf(), 66) + throwable.message)
                    // Read or decode errors still complete the callback, with defaultValue.
                    resultValue = defaultValue
                    onComplete(resultValue)
                })
        )
    }
}
