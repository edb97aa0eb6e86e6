/*
 * Runs the scratch-card game page. It connects the activity-scoped MirorioViewModel's LiveData
 * events to the marquee, the award dialogs and the coin animation, and turns button taps into a
 * network request that starts the coin fly-in. A scratch round ends when the lottieScratch
 * animation finishes. Its listener then spends one remaining try, chooses between an award dialog
 * and a direct award, updates the remaining-times text and saves the ScratchRecord as JSON. The
 * gold display is driven by refreshGold, which animates from the last stored value to the user's
 * current gold and plays the shared coin sound. initLayout must run before any of these paths,
 * since it attaches every observer and listener.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.di.baseAppComponent
import app.base.util.Logger
import com.core.frame.base.net.api.ApiClient
import com.core.frame.request.http.HttpRequest
import com.core.frame.request.http.RequestConfig
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.R as CommonR
import ui.base.vm.BaseFragment as BaseBindingFragment
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.data.user.UserInfoManager as UserManager
import app.award.dialog.GiftPanelLauncher as AnimatorHelper
import com.mc.cpyr.lib_common.dialog.BonusGoldDialog
import com.mc.cpyr.lib_common.dialog.GameAwardDialog
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.TimesRewardDialog
import com.mc.cpyr.lib_common.ext.applyAnim as scaleAnim
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.network.NetworkMonitor as NetworkState
import com.mc.cpyr.lib_common.utils.CommonHelper
import com.mc.cpyr.lib_common.utils.ModelManager as HostApp
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.FlyGoldHelper as ScratchListener
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.TimeUtils
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.BaseAnim
import com.mc.cpyr.lib_common.utils.anim.RotationAnim as FirstTypeAnim
import com.mc.cpyr.lib_common.utils.anim.TranslationAnim as FourthTypeAnim
import com.mc.cpyr.lib_common.utils.anim.ValueAnim as SecondTypeAnim
import com.mc.cpyr.lib_common.utils.anim.ScaleAnim as ThirdTypeAnim
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.anim.overlay.LottieConfig
import com.mc.cpyr.lib_game.entity.ScratchRecord
import com.mc.cpyr.lib_game.viewmodel.MirorioViewModel
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.tools.kit.core.DataWrapper
import app.report.EventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 刮刮乐游戏
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment<GameScratchFragmentMirorioBinding, MirorioViewModel>() {

    val commonHelper by lazy { CommonHelper() }
    /**
     * Scoped to the activity, so every fragment in that activity gets this same instance and it
     * outlives this fragment's view. It is lazy so requireActivity is only called once the
     * fragment is attached, and NewInstanceFactory builds it through a no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MirorioViewModel::class.java)
    }
    val animHelper by lazy {
        AnimatorHelper(this)
    }

    /** The finger guide over the scratch button (`app.scratch.ui.fragment.ScratchLayoutListener`). */
    val stateFactoryLazy: Lazy<LottieConfig> = lazy { LottieConfig() }

    /** The page as the award dialog's ad callback (`AwardAction`) holds it. */
    class AwardFragmentHolder(@JvmField val fragment: MirorioFragment)

    /**
     * Despite its name, holds the gold amount last shown. refreshGold uses it as the start value
     * of the next count animation, so it starts at 0.
     */
    private var scratchRatio = 0f
    /**
     * Mirrors the scratchableLayoutChecked toggle through the listener set in initLayout.
     */
    var checked = false


    /**
     * Created in initLayout; refreshGold skips the count animation while it is still null.
     */
    var goldAnim: BaseAnim? = null
    override fun initLayout() {
        EventReporter.report(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 226)
        )
        viewBinding.gsfsGame.handler = viewModel
        // The animation resource ids are read from the view before new messages are set, and the
        // same ids are passed back when it restarts.
        viewModel.marqueeMessages.observe(this) { messages ->
            val marqueeView = viewBinding.gsfsGame.marqueeView
            val inAnimResId = marqueeView.inAnimResId
            val outAnimResId = marqueeView.outAnimResId
            if (messages.isNotEmpty()) {
                marqueeView.setMessages(messages)
                // Start is posted so it runs after the new messages are laid out. Empty lists are
                // ignored, which leaves the previous messages running.
                marqueeView.post { marqueeView.start(inAnimResId, outAnimResId) }
            }
        }
        viewModel.scratchState.observe(this) {

        }
        // Each award type emitted opens a GameAwardDialog through DialogHelper in the child
        // fragment manager, which ties the dialog to this fragment.
        viewModel.awardDialogEvent.observe(this) { type ->
            DialogHelper
                .showDialog(
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 176),
                    childFragmentManager
                ) {
                    GameAwardDialog(this, type)
                }
        }
        // The three reward events share one shape: animHelper shows the dialog in the parent
        // fragment manager, and the trailing callback starts the coin fly-in through
        // playScratchIntro.
        viewModel.timesRewardEvent.observe(this) { gold ->
            animHelper.showGiftDialog(
                TimesRewardDialog.newInstance(5),
                parentFragmentManager,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 213)
            ) {
                playScratchIntro()
            }
        }
        viewModel.goldRewardEvent.observe(this) { gold ->
            animHelper.showGiftDialog(
                GoldRewardDialog.newInstance(gold),
                parentFragmentManager,
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 144)
            ) {
                playScratchIntro()
            }
        }

        viewModel.bonusGoldEvent.observe(this) { gold ->
            animHelper.showGiftDialog(
                BonusGoldDialog.newInstance(gold),
                parentFragmentManager,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 216)
            ) {
                playScratchIntro()
            }
        }
        viewBinding.gsfsGame.scratchableLayoutChecked.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
        }

        // 金币数值动画，按类型创建
        val type = AnimType.VALUE
        val observeBlock: (LiveData<Any>) -> Unit = { data ->
            data.observe(this) { }
        }
        // Picks the animation class by the ordinal of type, so the branch order must follow the
        // AnimType declaration order. An ordinal outside 0..3 throws.
        goldAnim = when (type.ordinal) {
            0 -> FirstTypeAnim(this, observeBlock)
            1 -> SecondTypeAnim(this, observeBlock)
            2 -> ThirdTypeAnim(this, observeBlock)
            3 -> FourthTypeAnim(this, observeBlock)
            else -> throw NoWhenBranchMatchedException()
        }
        // This listener is what closes a scratch round; see animatorListener.
        viewBinding.gsfsGame.lottieScratch.addAnimatorListener(animatorListener)

        // throttleFirst passes the first tap and drops any further taps for one second, so a fast
        // double tap sends only one request.
        viewBinding.gsfsGame.btnScratch.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
            if (!NetworkState.isAvailable) {
                val ctx = requireContext()
                Toast.makeText(
                    ctx, getString(R.string.network_cnn_err), Toast.LENGTH_SHORT
                ).show()
            } else {
                // Each emission of the request, delivered on the main thread, starts the coin
                // fly-in.
                HttpRequest(
                    RequestConfig(
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 219),
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 59)
                    )
                ).asObservable(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        playScratchIntro()
                    })
            }
        })
        //退出页面
        viewBinding.toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onWalletClick() {
                requireActivity().finish()
            }

            // Besides closing the activity, the back button sends a local broadcast through the
            // application context, so receivers registered with LocalBroadcastManager in this
            // process learn that the page was left.
            override fun onBackClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(baseAppComponent.application())
                    .sendBroadcast(
                        Intent(
                            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 242)
                        )
                    )
            }
        })
        // Keeps the lottie centred over the button whenever the button's bounds change. For
        // example, a button at x 100 with width 200 and a lottie 80 wide puts the lottie at x 100
        // + (200 - 80) / 2 = 160.
        viewBinding.gsfsGame.btnScratch.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                val lottie = viewBinding.gsfsGame.lottieScratch
                lottie.x = view.x + (view.width - lottie.width) / 2f
                lottie.y = view.y + (view.height - lottie.height) / 2f
            }
        }
        viewBinding.gsfsGame.btnScratch.scaleAnim(this)
        // Shows the current gold on entry; on the first call the animation runs from 0.
        refreshGold()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared model is set back to SCRATCH when the user returns
        // from another page.
        HostApp.setGameModel(Model.SCRATCH)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): GameScratchFragmentMirorioBinding {
        return GameScratchFragmentMirorioBinding.inflate(inflater, group, false)
    }

    /**
     * Returns the same activity-scoped instance, so the base class and this fragment work with one
     * ViewModel.
     */
    override fun provideViewModel(): MirorioViewModel {
        return viewModel
    }

    /**
     * Swaps the stored value for UserManager's current gold and animates ivGold from the old value
     * to the new one over 1000 ms. For example, a stored 120 and a current gold of 150 animate 120
     * to 150, and the next call starts from 150.
     */
    fun refreshGold() {
        val oldValue = scratchRatio
        scratchRatio = UserManager.instance.getGold()
        val newValue = scratchRatio
        goldAnim?.start(
            viewBinding.gsfsGame.ivGold,
            1000L,
            oldValue,
            newValue
        )
        val context = requireContext()
        // The coin MediaPlayer is created once and kept in SoundPlayer, using the application
        // context so it does not hold this fragment's context. Later calls and playSound reuse it.
        if (SoundPlayer.goldPlayer == null) {
            SoundPlayer.goldPlayer = MediaPlayer.create(
                context.applicationContext, CommonR.raw.libcommon_gold
            )
        }
        SoundPlayer.goldPlayer?.start()
    }

    /** The coin sound (the player that [refreshGold] makes), as the scratch callbacks play it after the coins fly. */
    fun playSound() {
        SoundPlayer.goldPlayer?.start()
    }

    /**
     * Closes each scratch round. The button stays disabled while the lottie plays, so a round
     * cannot start twice, and is enabled again when the animation ends.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            viewBinding.gsfsGame.btnScratch.isEnabled = false
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            viewBinding.gsfsGame.btnScratch.isEnabled = true
            val vm = viewModel
            // remainTimes is decremented before the check. With 1 try left it becomes 0 and the
            // round counts. With 0 left it becomes -1, and only the toast event is posted.
            if (--vm.remainTimes < 0) {
                vm.toastEvent.setValue(
                    MessageEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 172))
                )
            } else {
                vm.scratchCount++
                vm.scratchState.setValue(true)
                // Reads the current award type from the repository's awardData, which must hold a
                // DataWrapper whose data is a GameAwardType for this cast to succeed.
                val type = (vm.repository.awardData.value as DataWrapper).getData() as GameAwardType
                // 每刮四次弹出奖励弹窗，否则直接领取
                if (vm.scratchCount % 4 == 0) {
                    // As scratchCount goes from 3 to 4 the dialog opens. At 5, 6 and 7 the award
                    // is received directly, and at 8 the dialog opens again.
                    vm.awardDialogEvent.setValue(type)
                } else {
                    vm.receiveAward(type)
                }
                // The new count is copied into the record before it is serialized below, so the
                // saved JSON carries the same count as the displayed text.
                vm.scratchRecord.remainTimes = vm.remainTimes
                vm.remainText.setValue(
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243) + vm.remainTimes + ""
                )
                val key = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 228)
                val record = vm.scratchRecord
                // 跨天则重置记录
                if (TimeUtils.isNewDay(record.updateTime)) {
                    Logger.tag(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 191)).d(
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 129)
                                + ScratchRecord::class.java.simpleName
                                + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 68)
                    )
                    Logger.tag(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 191)).d(
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 210)
                                + record.updateTime + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50)
                                + System.currentTimeMillis()
                                + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 86)
                    )
                    // The reset comes after remainTimes was copied in, so the record as reset()
                    // leaves it is what gets serialized.
                    record.reset()
                }
                val json = baseAppComponent.gson().toJson(record)
                // The save runs on the io scheduler and is held in the ViewModel's disposables,
                // which ties it to the ViewModel rather than to this view. Errors are only
                // printed.
                vm.addDisposable(
                    ApiClient.service().saveData(key, json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { it.printStackTrace() })
                )
            }
            // Cancelling and rewinding to progress 0 happen on both branches, so the next play
            // starts the lottie from its first frame.
            viewBinding.gsfsGame.lottieScratch.cancelAnimation()
            viewBinding.gsfsGame.lottieScratch.progress = 0f
        }

        override fun onAnimationCancel(animation: Animator) {}
    }

    fun playScratchIntro() {
        // ivGold is passed to the coin flight below, so it is made visible before the flight
        // starts.
        if (viewBinding.gsfsGame.ivGold.visibility != View.VISIBLE) {
            viewBinding.gsfsGame.ivGold.visibility = View.VISIBLE
        }
        // Receives rootLayout, ivGold and the toolbar's head height. Its trailing callback calls
        // refreshGold, so the count animation and coin sound follow the flight.
        ScratchListener.start(
            viewBinding.rootLayout,
            viewBinding.gsfsGame.ivGold,
            viewBinding.toolbar.headViewHeight,
            4
        ) {
            refreshGold()
        }
    }

}
