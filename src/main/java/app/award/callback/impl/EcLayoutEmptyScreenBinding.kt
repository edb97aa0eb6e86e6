/*
 * Keeps one shared award presenter and an observable running total, and turns tier rules into
 * capped random increments. Callers get the singleton through getInstance, ask nextValue for an
 * increment, then pass it to nextBk, which adds it to the total, caps it at maxValue, publishes it
 * and reports a JSON snapshot. Each public entry point first calls ensurePresenter, so the
 * presenter is built lazily on first use.
 */
package app.award.callback.impl

import app.util.KvStore
import app.award.util.buildClientStatus
import core.live.ObservableValue
import app.common.lib.core.net.api.service.PageStore as ApiClient
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class EcLayoutEmptyScreenBinding private constructor() {

    lateinit var presenter: AwardPresenter

    /**
     * 初始化
     */
    fun ensurePresenter() {
        // The guard keeps the presenter from being rebuilt on later calls.
        if (::presenter.isInitialized) return
        val p = AwardPresenter().apply {
            defaultValue = 8.88f
            decimalType = Decimal.THREE_DECIMAL
            AwardPresenter.setPrecision(this, Decimal.THREE_DECIMAL)
            minValue = 100f
            maxValue = 90f
            defaultTier = AwardTierRules()
            loadValue { }
        }
        presenter = p
        // The loaded value becomes the starting total for observers.
        p.loadValue {
            valueSubject.set(it)
        }
    }

    /**
     * Creating the subject forces the presenter to exist first.
     */
    private val valueSubjectLazy = lazy {
        ensurePresenter()
        ObservableValue<Float>()
    }

    /**
     * 数值变化订阅
     */
    val valueSubject: ObservableValue<Float> get() = valueSubjectLazy.value

    fun nextValue(byte: Boolean = false): Float {
        ensurePresenter()
        val p = presenter
        // Without tier rules the increment is zero.
        val tier = p.tier ?: return 0f

        // 随机生成
        val last = p.tier?.randomCount(p.resultValue) ?: 1
        val randVal = if (tier.ranges.isNotEmpty()) {
            var idx = tier.tierIndex(p.resultValue)
            // An index past the end is clamped to the last range.
            if (idx > tier.ranges.size - 1) idx = tier.ranges.size - 1
            if (byte) {
                // With byte set, the draw is multiplied by the tier's count; e.g. draw 15, count
                // 3, precision 1000 gives 0.045.
                tier.ranges[idx].random(Random.Default) * last / p.precision
            } else {
                tier.ranges[idx].random(Random.Default) / p.precision
            }
        } else {
            p.logger.e(AwardPresenter::class.java.simpleName + o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 235))
            // With no ranges, the increment falls back to one precision step.
            1f / p.precision
        }

        // The increment never overshoots maxValue: with max 90, total 89.99 and increment 0.02,
        // the remaining 0.01 is returned; with no headroom, 0.
        return if (p.maxValue - p.resultValue - randVal > 0) {
            randVal
        } else if (p.maxValue - p.resultValue > 0) {
            p.maxValue - p.resultValue
        } else {
            0f
        }.apply {
            p.logger.d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 31) + this)
        }
    }

    fun formatterPausedAt(value: Float): String {
        ensurePresenter()
        return buildClientStatus(value, presenter.decimalType.unit)
    }

    fun nextBk(next: Float) {
        // A null total skips the whole update.
        valueSubject.value?.plus(next)?.let {
            var total = it
            if (total > presenter.maxValue) total = presenter.maxValue
            valueSubject.set(total)
            val p = presenter
            if (total >= p.maxValue) total = p.maxValue
            // The capped total feeds later tier lookups in nextValue and nextRandom.
            p.resultValue = total
            val amount = buildClientStatus(total, p.decimalType.unit)
            val json = p.gson.toJson(
                EarningsSnapshot(p.minValue.toString(), p.maxValue.toString(), amount, p.decimalType.unit)
            )
            // 上报当前数值，成功后写入本地标记
            p.requestManager?.add(
                ApiClient.api()
                    .postData(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 251), json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        KvStore.instance.kv
                            .encode(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 15), true)
                        p.logger.d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 206) + json)
                    }, { e ->
                        p.logger.e(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 253) + e.message)
                    })
            )
        }
    }

    fun nextCurrentBk(): Float {
        ensurePresenter()
        // Returns 0 before any value is loaded.
        return valueSubject.value ?: 0f
    }

    fun nextRandom(): Int {
        ensurePresenter()
        val p = presenter
        // Returns 1 when there are no tier rules.
        return p.tier?.randomCount(p.resultValue) ?: 1
    }

    companion object {
        /**
         * The private constructor plus this synchronized lazy makes a single process-wide
         * instance.
         */
        @get:JvmName("instanceValue") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EcLayoutEmptyScreenBinding() }

        fun getInstance(): EcLayoutEmptyScreenBinding = instance
    }

}
