/*
 * Scores one submitted phrase answer and must be called from a coroutine. The repository DAO
 * decides whether the answer is accepted. If it is, the pair held in itemsLiveData is changed in
 * place, both halves are written through stampDao, and the pair is republished before the award
 * presenter runs.
 */
package app.phrase.viewmodel

import androidx.fragment.app.FragmentActivity
import app.crash.DebugLog
import app.core.content.document.layout.Header
import app.core.content.document.layout.Label
import app.reward.amount.RewardAmountProvider
import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * Checks the label against the header. On success it updates the stored counters and shows
 * the award dialog; otherwise it shows a toast.
 */
suspend fun phraseReward(
    vm: PhraseViewModel,
    header: Header,
    label: Label,
    activity: FragmentActivity
) {
    val dao = vm.repository.dao
    val exists = dao.checkAnswer(header.name, label.text)
    if (exists) {
        // An accepted answer that differs from the header still counts as an attempt, but it gets
        // the gift-bag award, not gold.
        val matchHeader = header.name == label.text

        vm.itemsLiveData.value?.let { cycleDataPair ->
            cycleDataPair.first.scale++
            if (matchHeader) {
                cycleDataPair.first.current++
                cycleDataPair.first.badge++
            }
            cycleDataPair.second.broken++
            if (matchHeader) cycleDataPair.second.collect++

            vm.repository.stampDao.updateStamp(cycleDataPair.first)
            vm.repository.stampDao.updateRevision(cycleDataPair.second)
            vm.itemsLiveData.update(cycleDataPair)
        }

        if (!matchHeader) DebugLog.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 43))

        val awarded = vm.awardPresenterLiveData.value
        val realActivity = activity
        // Read after the increment: limit 10 and scale 7 give 3; with no pair loaded it is 0.
        val currentNum = (vm.itemsLiveData.value?.first?.let { it.limit - it.scale }) ?: 0
        awarded.createWeightedItems()

        var amount = 0F
        if (matchHeader && currentNum > 0) {
            amount = RewardAmountProvider.instance.nextAmount()
        }

        awarded.awardType = if (matchHeader) GameAwardType.GOLD else GameAwardType.GIFTBAG

        awarded.listener?.onAward(amount, currentNum, awarded.awardType)
        awarded.showAward(amount, realActivity)
    } else {
        vm.showToast(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 79))
    }
    // Cleared on both branches, accepted or not.
    vm.loading = false
}
