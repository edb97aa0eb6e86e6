package com.vellafen.module.cyleLor

import O000O00O.o0oO0Ooo.oOo00Oo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.app.base.context.AppContext
import com.app.base.ui.fragment.BaseMvvmFragment
import app.ui.base2.BaseViewModel
import com.app.cleanup.R
import com.app.cleanup.databinding.CleanupFragmentVideoCleanBinding
import com.app.media.data.MediaDataManager
import com.app.media.helper.VideoCleanHelper
import com.app.media.report.EventReporter
import app.gallery.remove.queue.RemoveQueue
import com.app.media.ui.CleanTaskRunnable
import com.app.media.ui.FirstTabPrimaryCallback
import com.app.media.ui.FirstTabSecondaryCallback
import com.app.media.ui.SecondTabPrimaryCallback
import com.app.media.ui.SecondTabSecondaryCallback
import com.app.media.ui.SelectionChangeObserver
import com.app.media.ui.VideoPageChangeListener
import com.app.media.ui.VideoPageFragment
import com.app.media.ui.VideoResultObserver
import com.app.media.ui.VideoTabSelectedListener
import com.app.media.viewmodel.VideoCleanViewModel
import com.app.media.widget.VideoPagerAdapter
import com.app.media.widget.VideoTabView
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

    private var pendingRunnable: Runnable? = null
    var removeQueue: RemoveQueue? = null

    private var continuation: (() -> Unit)? = null
    private var tabData: MutableList<VideoTabView> = mutableListOf()
    private var dialogHelper: VideoCleanHelper = VideoCleanHelper()

    companion object {
        const val INDEX_ZERO = 0
    }

    private val model: VideoCleanViewModel
        get() = this.mModel

    val binding: CleanupFragmentVideoCleanBinding
        get() = this.mBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), VideoCleanViewModel.Factory())[VideoCleanViewModel::class.java]
    }

    override fun initData() {
        MediaDataManager.getInstance().changeLiveData.observe(this, SelectionChangeObserver(this))

        model.resultLiveData.observe(this, VideoResultObserver(this))
    }


    override fun initView() {
        val fragments = mutableListOf<Fragment>()
        VideoPageFragment.run {
            fragments.add(newInstance(dialogHelper.firstPageArgs(), true, StringDecoder.decode(byteArrayOf(), 220)))
            fragments.add(newInstance(dialogHelper.secondPageArgs(), false, StringDecoder.decode(byteArrayOf(), 91)))
        }
        binding.viewPager.let {
            val fragmentManager = requireActivity().supportFragmentManager
            it.adapter = VideoPagerAdapter(fragments, fragmentManager)
            it.addOnPageChangeListener(VideoPageChangeListener(this@VideoCleanFragment))
        }

        binding.tabLayout.addOnTabSelectedListener(VideoTabSelectedListener())
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        var tabCount = binding.viewPager.adapter?.count ?: 0

        tabData.add(dialogHelper.createTabView(oOo00Oo.o0OoOO(byteArrayOf(), 85), dialogHelper.firstTabInfo(FirstTabPrimaryCallback(this@VideoCleanFragment), FirstTabSecondaryCallback(this@VideoCleanFragment))))
        tabData.add(dialogHelper.createTabView(oOo00Oo.o0OoOO(byteArrayOf(), 209), dialogHelper.secondTabInfo(SecondTabPrimaryCallback(this@VideoCleanFragment), SecondTabSecondaryCallback(this@VideoCleanFragment))))
        var index = 0
        while (index < tabCount) {
            binding.tabLayout.getTabAt(index)?.customView = tabData[index]
            index++
        }

        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0


        binding.cleanBtn.setOnClickListener {
            val selectedData = MediaDataManager.getInstance().selectedList
            if (selectedData.isEmpty()) {
                return@setOnClickListener
            }
            val sum = model.currentType

            val tabType = when (sum) {
                2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
            EventReporter.onEvent(StringDecoder.decode(byteArrayOf(), 25), tabType)

            dialogHelper.showConfirmDialog(requireActivity(), selectedData, {
                val tabType = when (model.currentType) {
                    2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
                EventReporter.onEvent(oOo00Oo.o0OoOO(byteArrayOf(), 157), tabType)
                showLoading(StringDecoder.decode(byteArrayOf(), 146))
                setCanceledOnTouchOutside(false)
                pendingRunnable = CleanTaskRunnable(this)
                pendingRunnable?.run()
            }, {
                val tabType = when (model.currentType) {
                    2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
                EventReporter.onEvent(oOo00Oo.o0OoOO(byteArrayOf(), 63), tabType)
            }, oOo00Oo.o0OoOO(byteArrayOf(), 184))
        }

        binding.quickCleanBtn.setOnClickListener {
            val selectedData = MediaDataManager.getInstance().selectedList
            if (selectedData.isEmpty()) {
                return@setOnClickListener
            }
            val sum = model.currentType

            val tabType = when (sum) {
                2 -> oOo00Oo.o0OoOO(byteArrayOf(), 179)
                4 -> oOo00Oo.o0OoOO(byteArrayOf(), 17)
                else -> oOo00Oo.o0OoOO(byteArrayOf(), 252)
            }
            EventReporter.onEvent(StringDecoder.decode(byteArrayOf(), 58), tabType)
            showLoading(oOo00Oo.o0OoOO(byteArrayOf(), 87))
            setCanceledOnTouchOutside(false)

            val stepScope = scope
            val runner = StepRunner(null)
            // Deletes the selected files in the background, then waits a moment.
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val next = StepRunner.StepContinuation(cont)
                    viewScope.launch(Dispatchers.IO) {
                        for (file in selectedData) {
                            FileDeleter().delete(AppContext.getContext(), file.path!!)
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
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val next = StepRunner.StepContinuation(cont)
                    hideLoading()
                    next.resume(true)
                }
            })
            stepScope.launch {
                runner.execute()
            }
        }
    }

}
