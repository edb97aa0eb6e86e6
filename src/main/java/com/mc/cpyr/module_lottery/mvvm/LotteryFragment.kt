/*
 * Runs a lucky-wheel page. A tap on the start button is throttled to one per second and checks the
 * network. It then takes one spin from the shared view model's count and posts a weighted prize
 * range to the view model's currentPrize LiveData. The fragment observes that LiveData, turns the
 * wheel to the prize's sector and, when the rotation animation reports back, shows the dialog for
 * the prize's weight. Closing that dialog flies coins to the header, and the gold total then
 * animates with a sound. The remaining count and spin-count prize rows live in the view model and
 * are saved after each spin. Every view is reached by casting binding to the dial layout's
 * binding.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.core.app.BaseApplication
import app.lib.core.base.log.factory.LoggerFactory
import com.base.framework.core.net.http.client.HttpClient
import com.jakewharton.rxbinding4.view.clicks
import app.ad.view3.AdLoader
import app.award.callback.impl.AwardCallbackImpl
import app.award.dialog.LotteryRedPacketFragment
import com.mc.cpyr.lib_common.base.BaseFragment
import ui.base.BaseViewModel
import com.mc.cpyr.lib_common.base.UiEvent
import com.mc.cpyr.lib_common.data.user.UserInfoManager
import com.mc.cpyr.lib_common.dialog.BigRewardDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.KeepLottery
import com.mc.cpyr.lib_common.dialog.KeepLotteryRewardDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.network.NetworkMonitor
import app.storage2.KvStore
import com.mc.cpyr.lib_common.utils.FlyGoldHelper
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.BaseAnim
import com.mc.cpyr.lib_common.utils.anim.RotationAnim
import com.mc.cpyr.lib_common.utils.anim.ScaleAnim
import com.mc.cpyr.lib_common.utils.anim.TranslationAnim
import com.mc.cpyr.lib_common.utils.anim.ValueAnim
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.ui.adapter.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.lifecycle2.WeightedPicker as WeightRandom
import app.logging.LogUtil
import com.ui.kit.widget.toast.ext.showToast

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

/**
 * 幸运转盘
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** The page's [showRewardPopup] in the static form that `LotteryRefreshAction` calls. */
        @JvmStatic
        fun showRewardPopup(fragment: LotteryFragment) = fragment.showRewardPopup()

        /** The page's [startSpin] in the static form that `LotteryRefreshAction` calls. */
        @JvmStatic
        fun startSpin(fragment: LotteryFragment) = fragment.startSpin()
    }

    /** After a reward dialog closes (`app.lottery.ui` callbacks): the coins fly to the wallet. */
    fun showRewardPopup() = flyGold()

    /** Starts the next spin, as a tap on the wheel's start button does. */
    fun startSpin() {
        (binding as GameLotteryFragmentDialBinding).lotteryContent.ivStart.performClick()
    }

    // The wheel's callbacks (app.lottery.ui) read the page by these names.
    /** Spins since the last ad: after every fifth the spin's prize waits for an ad (`StateObserver`). */
    var selectedIndex = 0

    /** The prize of the spin under way. */
    val currentResult: WeightRandom.Item<IntRange>? get() = currentPrize

    /** The spin-count prizes. */
    val prizeList: List<LotteryInfo.PrizeItem> get() = prizes

    /** The prize dialog of the spin's [weight]; the dialogs credit the coins themselves. */
    fun showSpinDialog(weight: Int, callback: AwardCallbackImpl) =
        showPrizeDialog(weight, currentPrize?.value?.random()?.toFloat() ?: 0f)

    /** A reached spin-count prize's red packet of [type]: opened (by its ad), it is added to the awards and the coins fly. */
    fun showDialog(type: Int, callback: AwardCallbackImpl) {
        LotteryRedPacketFragment.newInstance(type)
            .showForResult(parentFragmentManager, LotteryRedPacketFragment::class.java.simpleName)
            .subscribe { result ->
                if (result == -1) {
                    // Only a result of -1 credits anything, and the type value itself is passed as
                    // the amount: type 3 credits 3f before the coins fly.
                    callback.updateAmount(type.toFloat())
                    flyGold()
                }
            }
    }

    /**
     * Created on first use and bound to this fragment; every prize and keep-lottery dialog goes
     * through it.
     */
    val dialogHelper: DialogHelper by lazy {
        DialogHelper(this)
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this fragment's view. NewInstanceFactory builds it with a no-argument
     * constructor.
     */
    val lotteryViewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    var prizes: List<LotteryInfo.PrizeItem> = ArrayList() // 奖品数据源
    var prizeAdapter: PrizeAdapter? = null // 奖品列表数据适配器
    var goldAnim: BaseAnim? = null // 金币数值动画
    var dialAnim: BaseAnim? = null // 奖品转动动画

    // 上次转盘停止的角度
    var lastAngle = 0f
    /**
     * The gold total last read from UserInfoManager; updateGold animates from this value to the
     * new one.
     */
    var goldAmount = 0f
    var lotteryState = 0
    /**
     * Set by the currentPrize observer just before the wheel turns. Its weight picks the sector
     * and the dialog, and its range supplies the amount.
     */
    var currentPrize: WeightRandom.Item<IntRange>? = null

    /**
     * Looked up from LoggerFactory on every access rather than held in a field.
     */
    val logger
        get() = LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)

    override fun initData() {
        val viewModel = lotteryViewModel
        // The request result is ignored, and errors are only printed. Adding it to the view
        // model's disposables ties its lifetime to the view model.
        viewModel.logger.log(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 161)
        )
        viewModel.addDisposable(
            HttpClient.getInstance()
                .get(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 33))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() })
        )

        // Fills the ad container in the dial layout; the result callback does nothing.
        AdLoader.showAd(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 109),
            (binding as GameLotteryFragmentDialBinding).lotteryContent.flAdContainer,
            this,
            onResult = { }
        )

        // The when maps ordinals 0 to 3 to the four animation classes in enum order, so ROTATION
        // (ordinal 0) gives RotationAnim.
        val dialAnimType = AnimType.ROTATION
        // The animation hands over a LiveData that it posts to when it finishes. The observer then
        // opens the dialog for the current prize with a random whole amount from its range, e.g.
        // 60..70 yields 60 to 70.
        val onDialAnim: (MutableLiveData<Any>) -> Unit = { data ->
            data.observe(this, Observer {
                showPrizeDialog(currentPrize?.weight, currentPrize?.value?.random()?.toFloat() ?: 0f)
            })
        }
        dialAnim = when (dialAnimType.ordinal) {
            0 -> RotationAnim(this, onDialAnim)
            1 -> ValueAnim(this, onDialAnim)
            2 -> ScaleAnim(this, onDialAnim)
            3 -> TranslationAnim(this, onDialAnim)
            else -> throw NoWhenBranchMatchedException()
        }

        // VALUE, ordinal 1, selects ValueAnim for the gold counter, whose completion LiveData is
        // observed with an empty observer.
        val goldAnimType = AnimType.VALUE
        val onGoldAnim: (MutableLiveData<Any>) -> Unit = { data ->
            data.observe(this, Observer { })
        }
        goldAnim = when (goldAnimType.ordinal) {
            0 -> RotationAnim(this, onGoldAnim)
            1 -> ValueAnim(this, onGoldAnim)
            2 -> ScaleAnim(this, onGoldAnim)
            3 -> TranslationAnim(this, onGoldAnim)
            else -> throw NoWhenBranchMatchedException()
        }

        (binding as GameLotteryFragmentDialBinding).coinView.setOnClickListener {
            // Sent through the application context's LocalBroadcastManager, so only receivers
            // registered in this process get it.
            LocalBroadcastManager.getInstance(BaseApplication.baseAppComponent.application())
                .sendBroadcast(Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 94)))
        }

        // Each emission builds a new adapter and a three-row horizontal grid manager, replacing
        // the previous ones.
        lotteryViewModel.lotteryInfo.observe(this, Observer { info ->
            (binding as GameLotteryFragmentDialBinding).lotteryContent.residueDegreeView
                .setAutoNum(info.remainCount)
            (binding as GameLotteryFragmentDialBinding).lotteryContent.residueDegreeView
                .setAutoLottery(info.isAutoLottery)
            // The adapter is built on info.prizeList. The spin handler mutates items of that same
            // list and reposts it, which lets notifyDataSetChanged show the new progress.
            prizes = info.prizeList
            val list = prizes
            prizeAdapter = PrizeAdapter(list)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            (binding as GameLotteryFragmentDialBinding).lotteryContent.rvPrizes.layoutManager = manager
            (binding as GameLotteryFragmentDialBinding).lotteryContent.rvPrizes.adapter = prizeAdapter
            prizeAdapter?.setOnItemClickListener { _, _, _ -> }
        })

        // Keeps the remaining-count view in step with every decrement made by the start-button
        // handler.
        lotteryViewModel.lotteryNum.observe(this, Observer { num ->
            (binding as GameLotteryFragmentDialBinding).lotteryContent.residueDegreeView.setAutoNum(num)
        })

        lotteryViewModel.prizeList.observe(this, Observer { list ->
            prizes = list
            prizeAdapter?.notifyDataSetChanged()
        })

        // Each new prize is stored first, because the dialog callback after the rotation reads
        // currentPrize rather than this argument.
        lotteryViewModel.currentPrize.observe(this, Observer { prize ->
            logger.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 87) + prize.weight)
            currentPrize = prize
            spinTo(prize.weight, (binding as GameLotteryFragmentDialBinding).lotteryContent.ivDial)
        })

        //开关切换监听
        (binding as GameLotteryFragmentDialBinding).lotteryContent.residueDegreeView.setSwitchListener { _, isChecked ->
            lotteryViewModel.lotteryInfo.value?.let {
                // Updates the flag in memory, and saveAutoState then persists it; with no info
                // loaded, only the save runs.
                it.isAutoLottery = isChecked
            }
            lotteryViewModel.saveAutoState()
        }

        //点击抽奖
        (binding as GameLotteryFragmentDialBinding).lotteryContent.ivStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkMonitor.isAvailable) {
                    // When offline, no spin is used and the count is left untouched.
                    requireContext().showToast(getString(R.string.network_cnn_err))
                } else {
                    // The guide overlay is hidden on the first tap that reaches this point.
                    if ((binding as GameLotteryFragmentDialBinding).lotteryContent.guideView.visibility == View.VISIBLE) {
                        (binding as GameLotteryFragmentDialBinding).lotteryContent.guideView.visibility = View.GONE
                    }
                    val model = lotteryViewModel
                    // A count not yet loaded falls back to 30, so a first tap gives num 29.
                    val lotteryNum = model.lotteryNum.value ?: 30
                    val num = lotteryNum - 1
                    // A count already at 0 gives -1. That value is written to the key-value store,
                    // a UiEvent is posted, and no prize is drawn.
                    if (num < 0) {
                        KvStore.getInstance().prefs
                            .encode(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 204), num)
                        model.uiEvent.setValue(UiEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 147)))
                    } else {
                        LogUtil.d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192))
                        // Posting the decremented count updates the remaining-count view through
                        // the lotteryNum observer.
                        model.lotteryNum.setValue(num)

                        // 随机抽取奖品
                        val prizeLiveData = model.currentPrize
                        // The three items carry weights 60, 15 and 25, which sum to 100. The same
                        // weight is the key that spinTo and showPrizeDialog switch on: 60 for a
                        // normal reward, 25 for a big reward, 15 for the keep-lottery dialog.
                        val random = WeightRandom<IntRange>()
                        random.add(WeightRandom.Item(IntRange(20, 50)), 60)
                        random.add(WeightRandom.Item(IntRange(60, 70)), 15)
                        random.add(WeightRandom.Item(IntRange(150, 200)), 25)
                        // setValue on the main thread delivers straight to the active currentPrize
                        // observer, so the wheel starts turning before the bookkeeping below runs.
                        prizeLiveData.setValue(random.next())

                        val info = model.lotteryInfo.value
                        if (info != null) {
                            // usedCount counts spins taken so far: with totalCount 30 and num 29
                            // it is 1.
                            info.remainCount = num
                            val usedCount = info.totalCount - num
                            val viewModelLogger = model.logger
                            val builder = StringBuilder()
                            o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o0Ooooo(byteArrayOf(), 128, builder, usedCount)
                            viewModelLogger.log(
                                builder.append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 2))
                                    .toString()
                            )

                            // Buckets by usedCount. Up to 5 advances row 0, 6 to 15 advances row
                            // 1, and 16 to 30 advances row 2, capped at 30. From 31 on, no row
                            // changes. Example: usedCount 5 moves row 0 from 4 to 5 and marks it
                            // finished.
                            when {
                                usedCount < 6 -> {
                                    val item = info.prizeList[0]
                                    // Pre-increment, so progress is compared after adding the
                                    // spin; isFinished is only ever set here, never cleared.
                                    if (++item.progress == 5) {
                                        item.isFinished = true
                                    }
                                    model.prizeList.setValue(info.prizeList)
                                }
                                usedCount < 16 -> {
                                    val item = info.prizeList[1]
                                    if (++item.progress == 10) {
                                        item.isFinished = true
                                    }
                                    model.prizeList.setValue(info.prizeList)
                                }
                                usedCount < 31 -> {
                                    val item = info.prizeList[2]
                                    if (info.prizeList[2].progress < 30) {
                                        info.prizeList[2].progress++
                                    }
                                    if (item.progress == 15) {
                                        item.isFinished = true
                                    }
                                    model.prizeList.setValue(info.prizeList)
                                }
                            }
                        }
                        // Persists the whole info after every drawn spin, passing whatever
                        // lotteryInfo currently holds.
                        model.saveLotteryInfo(model.lotteryInfo.value)
                    }
                }
            })

        // Any change to the user's gold reruns the counter animation and sound.
        UserInfoManager.getInstance().goldChanged().observe(this, Observer<Float> {
            updateGold()
        })
    }

    override fun initLayout() {
        // Hands the shared view model to the layout's data binding.
        LogUtil.d(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 36))
        (binding as GameLotteryFragmentDialBinding).setViewModel(lotteryViewModel)
    }

    /**
     * Releases the process-wide player and clears it, so the next updateGold creates a fresh one;
     * both animations are dropped with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        goldAnim = null
        dialAnim = null
        SoundPlayer.mediaPlayer?.release()
        SoundPlayer.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery as the current model each time the page comes to the front.
        ModelManager.setCurrent(Model.LOTTERY)
    }

    /**
     * Each target is four full turns plus the sector angle: 1755 = 1440 + 315, 1620 = 1440 + 180,
     * 1710 = 1440 + 270. lastAngle keeps only the sector angle, so the next spin starts from where
     * the wheel rests. Any other weight leaves the wheel still.
     */
    private fun spinTo(weight: Int, view: View) {
        when (weight) {
            15 -> {
                logger.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 197))
                rotate(view, lastAngle, 1755.0f)
                lastAngle = 315.0f
            }
            25 -> {
                logger.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 166))
                rotate(view, lastAngle, 1620.0f)
                lastAngle = 180.0f
            }
            60 -> {
                logger.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 99))
                rotate(view, lastAngle, 1710.0f)
                lastAngle = 270.0f
            }
        }
    }

    /**
     * Reads the auto-spin flag that the switch listener writes; the !! needs lotteryInfo to hold a
     * value.
     */
    private fun isAutoLottery(): Boolean = lotteryViewModel.lotteryInfo.value?.isAutoLottery!!

    /**
     * Animates the counter from the previous total to the current one over 1000 ms. The sound
     * player is created once on the application context and reused until onDestroyView releases
     * it.
     */
    private fun updateGold() {
        val oldGold = goldAmount
        goldAmount = UserInfoManager.getInstance().currentGold()
        val newGold = goldAmount
        goldAnim?.start((binding as GameLotteryFragmentDialBinding).ivCoin, 1000L, oldGold, newGold)
        val context = requireContext()
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(
                context.applicationContext,
                com.mc.cpyr.lib_common.R.raw.libcommon_gold
            )
        }
        SoundPlayer.mediaPlayer?.start()
    }

    /**
     * Shows the source coin if hidden and flies 4 coins inside rlRoot from it to the header coin.
     * Only when they land does updateGold refresh the total.
     */
    private fun flyGold() {
        if ((binding as GameLotteryFragmentDialBinding).ivCoin.visibility != View.VISIBLE) {
            (binding as GameLotteryFragmentDialBinding).ivCoin.visibility = View.VISIBLE
        }
        FlyGoldHelper.start(
            (binding as GameLotteryFragmentDialBinding).rlRoot,
            (binding as GameLotteryFragmentDialBinding).ivCoin,
            (binding as GameLotteryFragmentDialBinding).headerBar.coinLayout.ivCoin,
            4
        ) {
            updateGold()
        }
    }

    /**
     * Weight 60 opens RewardDialog, 25 opens BigRewardDialog and 15 opens the keep-lottery dialog
     * with keepCount (5 by default). A null or any other weight shows nothing.
     */
    fun showPrizeDialog(weight: Int?, amount: Float, keepCount: Int = 5) {
        when (weight) {
            60 -> {
                dialogHelper.show(
                    RewardDialog.newInstance(amount),
                    parentFragmentManager,
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 98)
                ) {
                    flyGold()
                }
            }
            15 -> showKeepLotteryDialog(keepCount, amount)
            25 -> {
                dialogHelper.show(
                    BigRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 140)
                ) {
                    flyGold()
                }
            }
        }
    }

    /**
     * A result of -1 leads to the reward dialog and the coin flight. Any other result refreshes
     * gold and, with auto-spin on, clicks start again, which still passes through the one-second
     * throttle and the network check.
     */
    fun showKeepLotteryDialog(index: Int, amount: Float) {
        dialogHelper.show(
            KeepLottery.newInstance(index),
            parentFragmentManager,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 239)
        ) { result: Int ->
            if (result == -1) {
                dialogHelper.show(
                    KeepLotteryRewardDialog.newInstance(amount),
                    parentFragmentManager,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 134)
                ) {
                    flyGold()
                }
            } else {
                if (isAutoLottery()) {
                    (binding as GameLotteryFragmentDialBinding).lotteryContent.ivStart.performClick()
                }
                updateGold()
            }
        }
    }

    /**
     * The base fragment receives the same activity-scoped instance that the rest of this page
     * uses.
     */
    override fun getViewModel(): BaseViewModel = lotteryViewModel

    /**
     * Inflated without attaching to the parent; every cast of binding elsewhere relies on this
     * concrete type.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding =
        GameLotteryFragmentDialBinding.inflate(inflater, group, false)

    /**
     * values are the start and end angles, e.g. lastAngle and 1755f, played by the dial animation
     * over 2000 ms; nothing happens once dialAnim is cleared.
     */
    fun rotate(view: View, vararg values: Float) {
        dialAnim?.start(view, 2000L, *values)
    }
}
