/*
 * Runs the phrase-filling screen. Tapping a character on the board writes it into the current
 * answer slot of the level held by an activity-scoped PhraseViewModel, which then submits the
 * answer in a coroutine. initData sets up two four-column grids, subscribes the observer classes
 * to the view model's LiveData and loads an ad into the page's ad container. The fragment and the
 * view model share the inputLocked and hasInput flags, which gate further taps and the reward
 * flow. The receive button turns saved progress into a gold reward once remainingClicks is zero or
 * below.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.view3.AdLoader
import kotlinx.coroutines.launch
import com.mc.cpyr.lib_common.data.user.UserInfoManager as UserRepository
import com.mc.cpyr.lib_common.network.NetworkMonitor as NetworkState
import app.anim.overlay.LottieConfig as PageGuide
import game.core.lib.common.page.PageRecorder
import game.core.lib.phrase.R
import game.core.lib.phrase.base.BaseFragment
import game.core.lib.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.core.content.document.layout.Label as PhraseChar
import game.core.lib.phrase.ui.LevelObserver
import app.phrase.viewmodel.HeaderToolbarListener as PhraseToolbarListener
import app.phrase.viewmodel.PhraseViewModel
import app.phrase.viewmodel.PhraseViewModelFactory
import game.core.lib.phrase.ui.ProgressObserver
import app.phrase.viewmodel.AdTriggerObserver as ResultObserver
import app.phrase.viewmodel.ItemChangedObserver as SlotObserver
import app.phrase.viewmodel.PhraseStateObserver as StateObserver
import game.core.lib.phrase.ui.UserInfoObserver
import phrase.ui.support.adapter.PhraseAnswerAdapter
import phrase.ui.support.adapter.PhraseTextAdapter
import game.service.api.base.BubbleUtils
import app.report.EventReporter
import kotlinx.coroutines.Job

/**
 * Registered under this route path, so the fragment can be opened through ARouter navigation
 * rather than by a direct class reference.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseFragment<GamePhraseFragmentPhraseBinding>(), View.OnClickListener {
    /**
     * 文字点击事件, 把点击的文字填入当前的答案格.
     */
    inner class AnswerClickHandler : PhraseAnswerAdapter.OnItemClickListener {
        override fun onItemClick(view: View, id: Int, log: PhraseChar?) {
            // 无网络时只提示, 不再进行下一步的操作
            if (!NetworkState.isEnabled) {
                val context: Context = requireContext()
                Toast.makeText(context, getString(R.string.network_cnn_err), Toast.LENGTH_SHORT).also {
                    it.show()
                }
                return
            }
            // 清理最终节点上的答案:
            removeAnswerView()
            // The pending view is cleared even when the tapped cell carries no character. Only
            // after that does a null label end the tap.
            if (log == null) return
            EventReporter.report(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 130))
            val vm = viewModel
            val activity = requireActivity()
            // 上一次填充还没结束时忽略点击
            if (!vm.inputLocked) {
                vm.inputLocked = true
                vm.hasInput = true
                val level = vm.levelData.value
                if (level == null) {
                    vm.showMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 67))
                    vm.inputLocked = false
                } else {
                    // 答案格按每行 4 个排列
                    val slot = level.slots[level.row * 4 + level.column]
                    slot.text = log.text
                    // Publishing the slot to slotData lets the slot observer redraw it before the
                    // coroutine submits the answer.
                    vm.slotData.setValue(slot)
                    vm.launch {
                        vm.submitAnswer(slot, log, activity)
                    }
                }
            }
        }
    }

    var answerAdapter: PhraseAnswerAdapter? = null
    var textAdapter: PhraseTextAdapter? = null
    // 最后一个填充的节点.
    var pendingView: View? = null
    // 剩余次数, 用完后点击按钮领取金币.
    var remainingClicks: Int? = Int.MAX_VALUE
    /**
     * Cancelled in onDestroyView.
     */
    var taskJob: Job? = null

    /**
     * Scoped to the activity, so it is shared with anything else that asks the same activity for
     * PhraseViewModel. The first access must come after the fragment is attached, because
     * requireActivity throws otherwise.
     */
    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    /**
     * Built on first read, which removeAnswerView forces.
     */
    val stateLazy: Lazy<PageGuide> = lazy { PageGuide() }

    /** The board's list ([textAdapter]), as the slot observer (`ItemChangedObserver`) names it. */
    val adapter: PhraseTextAdapter? get() = textAdapter

    /** Where the coins fly from after a right answer (`PhraseStateObserver`): the board. */
    fun animationContainer(): View = binding.textRecyclerView

    override fun getLayoutId(): Int = R.layout.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 109),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 172)
        )
        // 文字和答案都按每行 4 个排列.
        binding.textRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.answerRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)

        BubbleUtils.handleBubbleTask()
        BubbleUtils.preLoadData()

        // User info is observed with the fragment itself as owner. The view model's streams below
        // use viewLifecycleOwner, so their observers are dropped when the view is destroyed.
        UserRepository.getInstance().getUserInfo().observe(this, UserInfoObserver(this))
        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))

        // 领取按钮触发事件.
        binding.receiveButton.setOnClickListener(this)

        // 从 VM 中刷新数据
        viewModel.levelData.observe(viewLifecycleOwner, LevelObserver(this))
        viewModel.progressData.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.slotData.observe(viewLifecycleOwner, SlotObserver(this))
        viewModel.resultData.observe(viewLifecycleOwner, ResultObserver(this))
        viewModel.stateData.observe(viewLifecycleOwner, StateObserver(this))

        EventReporter.report(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 127))
        val adName = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 74)
        // The callback reports per status. Only ordinals 3 and 4 send an event, and every other
        // status is ignored.
        AdLoader.loadAd(adName, binding.adContainer, this) { status: AdStatus ->
            // 按广告状态的序号上报事件
            when (status.ordinal) {
                3 -> EventReporter.report(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 6))
                4 -> EventReporter.report(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 191))
            }
        }
    }

    /**
     * 把最后填充的视图从父布局移除.
     */
    fun removeAnswerView() {
        // 首次调用时创建引导对象
        stateLazy.value
        // The view is detached only if its parent is a ViewGroup. The reference is cleared in
        // every case, so a second call does nothing.
        val view = pendingView
        if (view != null) {
            val parent = view.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        pendingView = null
    }

    /**
     * 获取当前答案位置对应的视图, 找不到时返回 null.
     */
    fun findAnswerView(): View? {
        // Returns the holder's content view only when an answer adapter is set and the holder at
        // that layout position is currently laid out and is an AnswerViewHolder. Otherwise it
        // returns null.
        val value = viewModel.pendingView()
        if (value != null && answerAdapter != null) {
            val holder = binding.answerRecyclerView.findViewHolderForLayoutPosition(value.position)
            if (holder is PhraseAnswerAdapter.AnswerViewHolder) {
                return holder.contentView
            }
        }
        return null
    }

    override fun onClick(v: View?) {
        if (binding.receiveButton == v) {
            // On the reward path the progress record's count is reset to 0 and saved in a
            // coroutine, hasInput is cleared, and the user's reward gold is shown as a GOLD award.
            // Nothing happens when progressData has no value.
            if (0 >= remainingClicks!!) {
                // 次数用完后发放金币奖励
                val vm = viewModel
                val activity = requireActivity()
                val progress = vm.progressData.value
                if (progress != null) {
                    progress.record.count = 0
                    vm.launch {
                        vm.saveProgress(progress)
                    }
                    vm.hasInput = false
                    val rewardHelper = vm.rewardHelper
                    val gold = UserRepository.getInstance().getRewardGold()
                    rewardHelper.awardType = GameAwardType.GOLD
                    rewardHelper.showAward(gold, activity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job and detaching the pending view here means nothing keeps running or
        // holds a view after the fragment's view hierarchy is gone.
        taskJob?.cancel()
        removeAnswerView()
    }

    override fun onResume() {
        super.onResume()
        // Marks the phrase mode as current on every resume, so returning from another page
        // restores it.
        PageRecorder.setCurrentModel(Model.PHRASE)
    }

    companion object {
        init {
            // 类加载时执行一次解码
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 237)
        }
    }
}
