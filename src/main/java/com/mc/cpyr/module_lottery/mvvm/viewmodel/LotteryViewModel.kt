/*
 * Holds the lottery wheel's day record in LiveData and persists it as Gson JSON in MMKV's default
 * store. init loads the saved record, or builds a default one, and publishes the record, its spin
 * count and its prize list. refresh and saveAutoState write the current lotteryInfo object back,
 * so changes made to that object are kept only once one of them runs.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.lib.core.base.log.factory.LoggerFactory
import app.settings.SettingsViewModel
import app.lifecycle2.WeightedPicker
import com.google.gson.Gson
import com.mc.cpyr.lib_common.base.UiEvent
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.disposables.Disposable
import ui.base.BaseViewModel

/** The wheel's state: spins left, the prizes for spin counts and the prize of the spin under way, kept on the device. */
class LotteryViewModel : BaseViewModel() {
    val logger = LoggerFactory.getLogger("LotteryViewModel")
    val lotteryInfo = MutableLiveData<LotteryInfo>()
    val lotteryNum = MutableLiveData<Int>()
    val prizeList = MutableLiveData<List<LotteryInfo.PrizeItem>>()
    val currentPrize = MutableLiveData<WeightedPicker.Item<IntRange>>()
    val uiEvent = MutableLiveData<UiEvent>()

    private val store = MMKV.defaultMMKV()
    private val gson = Gson()

    init {
        val saved = store.decodeString(KEY_INFO, null)?.let { gson.fromJson(it, LotteryInfo::class.java) }
        // With nothing saved, the record starts at 30 spins of 30 with auto-spin on, and prizes at
        // 5, 10 and 15 spins with types 1, 5 and 10.
        val info = saved ?: LotteryInfo(
            TOTAL, TOTAL, true,
            listOf(LotteryInfo.PrizeItem(5, type = 1), LotteryInfo.PrizeItem(10, type = 5), LotteryInfo.PrizeItem(15, type = 10))
        )
        lotteryInfo.value = info
        lotteryNum.value = info.remainCount
        prizeList.value = info.prizeList
    }

    /** The wheel's award config ([SettingsViewModel.lotteryConfig]). */
    val adConfig: SettingsViewModel by lazy { SettingsViewModel() }

    /** Shows the spin-count prizes again after a change and keeps them. */
    fun refresh() {
        prizeList.value = lotteryInfo.value?.prizeList
        saveLotteryInfo(lotteryInfo.value)
    }

    fun addDisposable(disposable: Disposable) = sendEvent(disposable)

    fun saveAutoState() = saveLotteryInfo(lotteryInfo.value)

    fun saveLotteryInfo(info: LotteryInfo?) {
        // A null record is ignored; otherwise the stored JSON is replaced whole.
        if (info != null) store.encode(KEY_INFO, gson.toJson(info))
    }

    companion object {
        private const val KEY_INFO = "lottery_info"
        private const val TOTAL = 30
    }
}
