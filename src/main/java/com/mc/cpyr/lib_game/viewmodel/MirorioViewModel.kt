package com.mc.cpyr.lib_game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_game.entity.ScratchRecord
import com.tools.kit.core.DataWrapper
import io.reactivex.rxjava3.disposables.Disposable
import ui.base.BaseViewModel
import kotlin.random.Random

/**
 * The scratch card game (MirorioFragment): the cards left today, the award under the next card
 * ([repository]), and the events that make the page show a prize: coins, bonus coins or more cards.
 */
class MirorioViewModel : BaseViewModel() {

    /** The award under the card being scratched, as a [DataWrapper] of a [GameAwardType]. */
    class ScratchRepository {
        val awardData = MutableLiveData(DataWrapper(nextType()))

        fun next() {
            awardData.value = DataWrapper(nextType())
        }

        private fun nextType() = GameAwardType.values()[Random.nextInt(GameAwardType.values().size)]
    }

    val repository = ScratchRepository()
    val scratchRecord = ScratchRecord()
    var remainTimes = scratchRecord.remainTimes
    var scratchCount = 0

    val marqueeMessages = MutableLiveData<List<String>>(emptyList())
    val scratchState = MutableLiveData<Boolean>()
    val remainText = MutableLiveData<String>()
    val toastEvent = MutableLiveData<MessageEvent>()
    val awardDialogEvent = MutableLiveData<GameAwardType>()
    val goldRewardEvent = MutableLiveData<Float>()
    val bonusGoldEvent = MutableLiveData<Float>()
    val timesRewardEvent = MutableLiveData<Int>()

    /** Keeps [disposable] until the model is cleared ([sendEvent]). */
    fun addDisposable(disposable: Disposable) = sendEvent(disposable)

    /** Hands out [type]: coins, bonus coins (a red packet) or more cards (a gift bag); then draws the next award. */
    fun receiveAward(type: GameAwardType) {
        when (type) {
            GameAwardType.GOLD -> goldRewardEvent.value = Random.nextInt(20, 51).toFloat()
            GameAwardType.REDPACKET -> bonusGoldEvent.value = Random.nextInt(150, 201).toFloat()
            GameAwardType.GIFTBAG -> {
                remainTimes += TIMES_AWARD
                scratchRecord.remainTimes = remainTimes
                timesRewardEvent.value = TIMES_AWARD
            }
        }
        repository.next()
    }

    /** [receiveAward] under the name the award dialog's ad callback (`AwardAction`) calls it by. */
    fun addAward(type: GameAwardType) = receiveAward(type)

    companion object {
        const val TIMES_AWARD = 5
    }
}
