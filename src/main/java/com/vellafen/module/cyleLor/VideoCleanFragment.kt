/*
 * Runs a two-page video cleanup screen. A ViewPager holds two page fragments with custom tab
 * views, and two buttons act on the items held by the shared selection manager. initData attaches
 * observers to the selection LiveData and to the view model's selected-items LiveData. initView
 * builds the pages, the tabs and both click handlers. The clean button goes through the dialog
 * helper's confirmation dialog before it starts a task runnable. The quick clean button skips the
 * dialog and builds a three-step StepRunner chain: delete the files on IO, update the loading
 * text, then hide the loading view.
 */
package com.vellafen.module.cyleLor

import O000O00O.o0oO0Ooo.oOo00Oo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.storage.prefs.AppContext
import com.app.base.ui.fragment.BaseMvvmFragment
import app.ui.base2.BaseViewModel
import com.app.cleanup.R
import com.app.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.selection.SelectionManager as MediaDataManager
import app.util2.DialogHelper as VideoCleanHelper
import app.analytics.EventTracker as EventReporter
import app.gallery.remove.queue.RemoveQueue
import app.clean.document.VideoLoadTask as CleanTaskRunnable
import app.clean.document.VideoCleanActionLambda as FirstTabPrimaryCallback
import app.clean.document.StatusFlagTwoLambda as FirstTabSecondaryCallback
import app.clean.document.VideoCleanAction as SecondTabPrimaryCallback
import app.clean.document.VideoCleanRetryAction as SecondTabSecondaryCallback
import app.clean.document.ButtonStateObserver as SelectionChangeObserver
import app.clean.document.AdDialogFragment as VideoPageChangeListener
import app.clean.document.CyleLorFragment as VideoPageFragment
import app.clean.document.VideoPermissionObserver as VideoResultObserver
import app.clean.document.TabSelectionListener as VideoTabSelectedListener
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanSelectionViewModel as VideoCleanViewModel
import app.clean.ui.tab.PopupFragmentAdapter as VideoPagerAdapter
import app.clean.ui.tab.CleanTabView as VideoTabView
import com.app.tools.file.FileDeleter
import app.lib.base.core.common.helper.StepRunner
import app.crypto.xor.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseMvvmFragment<VideoCleanViewModel, CleanupFragmentVideoCleanBinding>() {

    /**
     * Assigned from the first dialog callback and run at once on the calling thread.
     */
    private var pendingRunnable: Runnable? = null
    var removeQueue: RemoveQueue? = null

    var resultCallback: (() -> Unit)? = null
    /**
     * Custom tab views, filled in initView in the same order as the pager's pages, so entry i goes
     * to tab i.
     */
    private var tabData: MutableList<VideoTabView> = mutableListOf()
    private var dialogHelper: VideoCleanHelper = VideoCleanHelper()

    companion object {
        const val INDEX_ZERO = 0
    }

    /**
     * Typed shortcut to the base class's model field.
     */
    private val model: VideoCleanViewModel
        get() = this.mModel

    val binding: CleanupFragmentVideoCleanBinding
        get() = this.mBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun getViewModel(): BaseViewModel {
        // The provider is scoped to the activity, so other fragments that request this class from
        // the same activity get the same instance. The Factory builds it only on the first
        // request.
        return ViewModelProvider(requireActivity(), VideoCleanViewModel.Factory())[VideoCleanViewModel::class.java]
    }

    override fun initData() {
        // Both observers are tied to this fragment's lifecycle and stop getting updates once it is
        // destroyed.
        MediaDataManager.getInstance().liveSelection.observe(this, SelectionChangeObserver(this))

        model.selectedItemsLiveData.observe(this, VideoResultObserver(this))
    }


    override fun initView() {
        // The first page gets the default modes and true, the second gets the display modes and
        // false. This order fixes which tab shows which page.
        val fragments = mutableListOf<Fragment>()
        VideoPageFragment.run {
            fragments.add(newInstance(dialogHelper.getDefaultModes(), true, StringDecoder.decode(byteArrayOf(), 220)))
            fragments.add(newInstance(dialogHelper.getDisplayModes(), false, StringDecoder.decode(byteArrayOf(), 91)))
        }
        binding.viewPager.let {
            val fragmentManager = childFragmentManager
            // The child fragment manager nests both pages under this fragment.
            it.adapter = VideoPagerAdapter(fragments, fragmentManager)
            it.addOnPageChangeListener(VideoPageChangeListener(this@VideoCleanFragment))
        }

        // This creates one tab per adapter page. It has to run before getTabAt below, which would
        // otherwise return null and attach nothing.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Falls back to 0 when there is no adapter, so the loop below does nothing.
        var tabCount = binding.viewPager.adapter?.count ?: 0

        tabData.add(dialogHelper.createTabPager(oOo00Oo.o0OoOO(byteArrayOf(), 85), dialogHelper.createDefaultTabItems(FirstTabPrimaryCallback(this@VideoCleanFragment), FirstTabSecondaryCallback(this@VideoCleanFragment))))
        tabData.add(dialogHelper.createTabPager(oOo00Oo.o0OoOO(byteArrayOf(), 209), dialogHelper.createTabItems(SecondTabPrimaryCallback(this@VideoCleanFragment), SecondTabSecondaryCallback(this@VideoCleanFragment))))
        var index = 0
        // With two pages, tab 0 gets tabData[0] and tab 1 gets tabData[1]. A null tab is skipped
        // by the safe call.
        while (index < tabCount) {
            binding.tabLayout.getTabAt(index)?.customView = tabData[index]
            index++
        }
        binding.tabLayout.addOnTabSelectedListener(VideoTabSelectedListener())

        // A limit of 2 keeps pages up to two positions away alive, so both pages stay created
        // while switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0


        binding.cleanBtn.setOnClickListener {
            val selectedData = MediaDataManager.getInstance().selectedItems
            // With no selection, nothing is logged or shown.
            if (selectedData.isEmpty()) {
                return@setOnClickListener
            }
            val sum = model.selectedCount

            // The analytics label comes from the view model's count. 2 and 4 each map to their own
            // label, and any other count, such as 1 or 3, maps to the default label.
            val tabType = when (sum) {
                2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
            EventReporter.logEvent(StringDecoder.decode(byteArrayOf(), 25), tabType)

            // The first callback logs, shows a loading view that outside touches cannot dismiss,
            // and starts the task. The second callback only logs. Both recompute the label when
            // they run, so it reflects the count at that moment.
            dialogHelper.showConfirmDialog(requireActivity(), selectedData, {
                val tabType = when (model.selectedCount) {
                    2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
                EventReporter.logEvent(oOo00Oo.o0OoOO(byteArrayOf(), 157), tabType)
                showLoading(StringDecoder.decode(byteArrayOf(), 146))
                setCanceledOnTouchOutside(false)
                pendingRunnable = CleanTaskRunnable(this)
                pendingRunnable?.run()
            }, {
                val tabType = when (model.selectedCount) {
                    2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
                EventReporter.logEvent(oOo00Oo.o0OoOO(byteArrayOf(), 63), tabType)
            }, oOo00Oo.o0OoOO(byteArrayOf(), 184))
        }

        binding.quickCleanBtn.setOnClickListener {
            val selectedData = MediaDataManager.getInstance().selectedItems
            // Same guard and labelling as the clean button, but quick clean skips the dialog.
            if (selectedData.isEmpty()) {
                return@setOnClickListener
            }
            val sum = model.selectedCount

            val tabType = when (sum) {
                2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
            EventReporter.logEvent(StringDecoder.decode(byteArrayOf(), 58), tabType)
            showLoading(oOo00Oo.o0OoOO(byteArrayOf(), 87))
            setCanceledOnTouchOutside(false)

            // The chain runs in this scope, while the per-step work below is launched in
            // viewScope.
            val stepScope = scope
            val runner = StepRunner(null)
            // Deletes the selected files in the background, then waits a moment.
            runner.addStep(object : StepRunner.Step() {
                // suspendCoroutine keeps the step suspended until next.resume is called. Here that
                // happens only after every file has been deleted by URL and the 2000 ms pause has
                // ended.
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val next = StepRunner.StepContinuation(cont)
                    viewScope.launch(Dispatchers.IO) {
                        for (file in selectedData) {
                            FileDeleter().delete(AppContext.context, file.url)
                        }
                        delay(2000)
                        next.resume(true)
                    }
                }
            })
            // Shows the loading text on the main thread, then waits a moment.
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val next = StepRunner.StepContinuation(cont)
                    // This launch names no dispatcher, so withContext(Main) makes sure the loading
                    // update runs on the main thread before the 1000 ms pause.
                    viewScope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(StringDecoder.decode(byteArrayOf(), 48))
                        }
                        delay(1000)
                        next.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                // This step hides the loading view directly in the suspend block and resumes at
                // once with true.
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val next = StepRunner.StepContinuation(cont)
                    hideLoading()
                    next.resume(true)
                }
            })
            // The steps were added in the order delete, relabel, hide. Launching execute lets the
            // click handler return right away.
            stepScope.launch {
                runner.execute()
            }
        }
    }

}
