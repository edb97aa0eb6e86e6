package app.award.callback.impl

import app.award.storage.KvStore
import app.award.util.buildClientStatus
import app.common.observable.ObservableValue
import app.network.api.ApiClient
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
        if (::presenter.isInitialized) return
        val p = AwardPresenter().apply {
            defaultValueBytePath = 8.88f
            decimalType = Decimal.THREE_DECIMAL
            AwardPresenter.defaultDecimal(this, Decimal.THREE_DECIMAL)
            targetValue = 100f
            maxValue = 90f
            defaultTier = AwardTierRules()
            observe { }
        }
        presenter = p
        p.observe {
            valueSubject.update(it)
        }
    }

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
        val tier = p.tier() ?: return 0f

        // 随机生成
        val last = p.tier()?.randomCount(p.currentValue) ?: 1
        val randVal = if (tier.ranges.isNotEmpty()) {
            var idx = tier.tierIndex(p.currentValue)
            if (idx > tier.ranges.size - 1) idx = tier.ranges.size - 1
            if (byte) {
                tier.ranges[idx].random(Random.Default) * last / p.decimalMultiplier
            } else {
                tier.ranges[idx].random(Random.Default) / p.decimalMultiplier
            }
        } else {
            p.logger.e(AwardPresenter::class.java.simpleName + o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 235))
            1f / p.decimalMultiplier
        }

        return if (p.maxValue - p.currentValue - randVal > 0) {
            randVal
        } else if (p.maxValue - p.currentValue > 0) {
            p.maxValue - p.currentValue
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
        valueSubject.value?.plus(next)?.let {
            var total = it
            if (total > presenter.maxValue) total = presenter.maxValue
            valueSubject.update(total)
            val p = presenter
            if (total >= p.maxValue) total = p.maxValue
            p.currentValue = total
            val amount = buildClientStatus(total, p.decimalType.unit)
            val json = p.gson.toJson(
                EarningsSnapshot(p.targetValue.toString(), p.maxValue.toString(), amount, p.decimalType.unit)
            )
            // 上报当前数值，成功后写入本地标记
            p.disposables?.add(
                ApiClient.service()
                    .postData(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 251), json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        KvStore.getInstance().kv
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
        return valueSubject.value ?: 0f
    }

    fun nextRandom(): Int {
        ensurePresenter()
        val p = presenter
        return p.tier()?.randomCount(p.currentValue) ?: 1
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EcLayoutEmptyScreenBinding() }

        fun getInstance(): EcLayoutEmptyScreenBinding = instance
    }

}
