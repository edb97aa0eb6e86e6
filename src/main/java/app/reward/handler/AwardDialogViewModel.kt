/*
 * On construction, the view model loads cached ScratchSettings on an IO thread and hands them to
 * AwardStateConsumer on the main thread, which fills state, amount, loading and message, while
 * load errors are only logged. It also builds 26 text lines from decoded pieces, random digits and
 * a config label, and posts the growing list to linesData. addAward takes the next amount from
 * AwardAmountProvider and posts it to the gold, gem or energy LiveData chosen by the award type's
 * ordinal.
 */
package app.reward.handler

import app.crypto.xor.StringDecoder
import androidx.lifecycle.MutableLiveData as LifecycleData
import app.cache.kvlite.dao.store.CacheStore
import app.crypto.xor.ByteStringDecoder
import app.report.risk.FlowLogger
import app.reward.config.AwardConfig
import app.scratch.settings.ScratchSettings
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.base.BaseViewModel
import ui.cache.CacheTransformer
import app.award.callback.impl.AwardCallbackImpl as AwardAmountProvider

class AwardDialogViewModel : BaseViewModel() {
    /**
     * Only AwardStateConsumer assigns this, so reading it through requireState before the cache
     * load finishes throws UninitializedPropertyAccessException.
     */
    internal lateinit var state: ScratchSettings

    val loading = LifecycleData<Boolean>()
    val message = LifecycleData<String>()
    val linesData = LifecycleData<ArrayList<String>>()
    val awardType = LifecycleData<GameAwardType>()
    val visible = LifecycleData<Boolean>()
    val goldAmount= LifecycleData<Float>()
    val gemAmount = LifecycleData<Float>()
    val energyAmount = LifecycleData<Float>()

    private var selectedIndex: Int = 0
    /**
     * Holds 50 until the consumer replaces it with the settings' threshold.
     */
    internal var amount: Int =50

    private val lines = ArrayList<String>()

    val awardConfig: AwardConfig by lazy { AwardConfig() }

    val logger get() = FlowLogger.forClass(AwardDialogViewModel::class.java.simpleName)

    init {
        val key = StringDecoder.decode(byteArrayOf(), 128)
        sendEvent(
            CacheStore.getDefault().load(key)
                .map(CacheTransformer(key, ScratchSettings::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AwardStateConsumer<ScratchSettings>(this),
                    { throwable ->
                        logger.e(
                            StringDecoder.decode(byteArrayOf(), 222)+throwable.message
                        , *arrayOfNulls<Any>(0)
                        )
                    }
                )
        )
        val digits = IntRange(0, 9)
        // The range 0..25 is inclusive, so the loop produces 26 lines.
        for (i in 0..25){
            val random = Random.Default
            // Each draw is uniform over 0..9, so after the replacement below this digit is 3 with
            // probability 5/10, and each of 5 to 9 has probability 1/10.
            var number = digits.random(random)
            // 0、1、2、4 统一替换为 3
            if (number == 0 || number == 1 || number == 2 || number == 4) {
                number = 3
            }
            lines.add(

                ByteStringDecoder.decode(byteArrayOf(), 2)+StringDecoder.decode(byteArrayOf(), 162)
                        +number
                        +digits.random(random)
                        +ByteStringDecoder.decode(byteArrayOf(), 129) +digits.random(random)+digits.random(random)+digits.random(random)+digits.random(random)+
                        ByteStringDecoder.decode(byteArrayOf(), 134) +awardConfig.textLabels.value.pickValue()
            )
            // The same mutable list is posted on every pass, and LiveData passes only the latest
            // pending postValue to observers, so they may first see a partly filled list or the
            // full one.
            linesData.postValue(lines)
        }

    }

    fun requireState(): ScratchSettings = state

    fun addAward( type: GameAwardType){

        val awardAmount = AwardAmountProvider.instance.nextAmount()
        // Ordinal 0 goes to gold, 1 to gem and 2 to energy. Any higher ordinal posts nothing, but
        // the provider has still been asked for an amount.
        when(type.ordinal){
            0 -> {
                goldAmount.postValue(awardAmount)
            }
            1 -> {
                gemAmount.postValue(awardAmount)
            }
            2 -> {
                energyAmount.postValue(awardAmount)
            }
        }

    }


    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }

}
