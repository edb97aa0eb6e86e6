/*
 * Runs a list of envelope tests and shows their progress in a recycler list under a spinning icon.
 * observeCancel builds five entries, publishes them to the fragment-scoped EnvelopeTestViewModel,
 * and starts one task per position. The observers set up in initObserver carry the results back.
 * The item list feeds both the adapter and the shared scene, and the progress value drives the
 * percentage text. At 100 the progress observer stops the spin and reports through finishCallback.
 * Network state sets isTestRunning, which decides whether tapping a row's status reruns that one
 * entry.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.core.stats.event.CommonUtils as EventDispatcher
import app.crypto.xor.ByteStringDecoder
import app.util.text.highlight
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base2.BaseViewModel
import app.scenes.core.R
import app.scenes.core.databinding.EnvelopeTestBinding
import app.media.config.VersionedEntry
import app.crash.DebugLog
import app.manager.network.NetworkData
import app.cooling.ui.sheet.EnvelopeSceneLanding
import app.scene.list.HostDelayAdapter
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.async.resume.EnvelopeAnimationListener
import app.async.resume.EnvelopeTestViewModel
import app.async.resume.EnvelopeVisibilityObserver
import app.func.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import java.util.Objects
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import app.crypto.xor.StringDecoder

/**
 * ARouter maps this path to the fragment, so other code can create it by path without referencing
 * the class.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 247)
        }
    }

    /**
     * Stays null until the lazy adapter is first read, which happens the first time testItems
     * emits a list.
     */
    var adapterHolder: HostDelayAdapter? = null

    /**
     * Called with true once progress reaches 100; while null, completion only logs the event and
     * stops the animation.
     */
    var finishCallback: Consumer<Boolean>? = null

    /**
     * Scoped to this fragment by ViewModelProvider(this), unlike viewModel below, which is shared
     * through the activity.
     */
    private val testViewModel: EnvelopeTestViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }

    /**
     * Only taps on tv_status do anything, and only for entries whose version is below zero.
     * Entries built by observeCancel carry version 1, so a tap on such an entry returns at once.
     * With no network a toast is shown instead of rerunning.
     */
    private val itemClickListener: BaseRecyclerAdapter.ItemClickListener<Any> =
        BaseRecyclerAdapter.ItemClickListener<Any> { view: View?, index: Int, item: Any? ->
            val item2 = item as VersionedEntry
            when (view?.id) {
                R.id.tv_status -> if (item2.version >= 0) {
                    return@ItemClickListener
                } else if (!envelopeViewModel.isTestRunning) {
                    Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 51), Toast.LENGTH_SHORT)
                        .show()
                    return@ItemClickListener
                } else {
                    // Works on a copy of the current list; if testItems has no value yet, the tap
                    // is ignored.
                    val templates = envelopeViewModel.testItems.value?.toMutableList()
                    if (templates != null) {
                        // 单项重新测试：转动图标并只跑点击的这一项
                        val animation = createRotateAnimation()
                        animation.setAnimationListener(EnvelopeAnimationListener(this@EnvelopeTestFragment))
                        bindingOf(this@EnvelopeTestFragment).rotateImage.animation = animation
                        val vm = envelopeViewModel
                        // One pending task and a fresh start time, matching the single position
                        // run on the next line.
                        vm.pendingTaskCount = 1
                        vm.startTimeMillis = System.currentTimeMillis()
                        vm.runTaskOfPosition(templates, index)
                    }
                }
                else -> return@ItemClickListener
            }
        }

    /**
     * Built on first use. It registers a HostDelayAdapter for VersionedEntry rows and wires the
     * click listener into it, filling adapterHolder as a side effect.
     */
    private val adapter by lazy {
        ItemAdapter().apply {
            adapterHolder = HostDelayAdapter()
            adapterHolder?.clickListener = this@EnvelopeTestFragment.itemClickListener
            register(VersionedEntry::class, adapterHolder!!)
        }
    }

    /**
     * Throws ClassCastException if mBinding is not the binding generated for the layout returned
     * by getLayoutId.
     */
    private fun bindingOf(fragment: EnvelopeTestFragment) = fragment.mBinding as EnvelopeTestBinding

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    // 与宿主Activity共享的ViewModel
    override val viewModel: BaseViewModel get() =
        ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    //测红包页面数据自己的viewModel
    private val envelopeViewModel: EnvelopeTestViewModel
        get() = testViewModel

    override fun initObserver() {
        super.initObserver()
        val networkLiveData = NetworkData.getInstance().connectInfo
        networkLiveData.observe(viewLifecycleOwner, Observer { op: ConnectInfo ->
            DebugLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 229) + op)
            // Any connection type other than NOT_CONNECTED marks tests as runnable.
            envelopeViewModel.isTestRunning = op.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        })

        // Each emission is also stored on the current scene when it is an EnvelopeSceneLanding.
        // The adapter is attached on the first emission only, and every list replaces the
        // adapter's items with a full redraw.
        envelopeViewModel.testItems.observe(viewLifecycleOwner, { op: List<VersionedEntry> ->
            val viewModel = mModel as ScenesViewModel
            val eli = viewModel.requireScene()
            if (eli is EnvelopeSceneLanding) {
                eli.items = op
            }

            val binding = bindingOf(this@EnvelopeTestFragment)
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = adapter
            }

            adapter.items = op
            adapter.notifyDataSetChanged()
        })

        // Shows the value as a percentage, e.g. 42 becomes "42%".
        envelopeViewModel.progress.observe(viewLifecycleOwner, { op ->
            bindingOf(this).progressText.text = "$op%"

            // Values of 100 or more take the else branch on every emission, so each such emission
            // sends the event and calls finishCallback again.
            if (op < 100) {
                bindingOf(this).timeText.text = ByteStringDecoder.decode(byteArrayOf(), 141)
            } else {
                EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 50))
                val binding = bindingOf(this@EnvelopeTestFragment)
                binding.rotateImage.animation.cancel()
                if (finishCallback != null) {
                    finishCallback?.accept(true)
                }
            }
        })

    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // string.
        bindingOf(this).header.titleView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 81)))
        bindingOf(this).header.subtitleView.setTextColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 118)))

        val title = ByteStringDecoder.decode(byteArrayOf(), 47)
            .highlight(arrayOf(), Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 155)))

        bindingOf(this).header.titleView.text = title
        val viewModel = mModel as ScenesViewModel
        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so the
        // observer lives as long as the fragment, not its view.
        viewModel.adLoaded.observe(this, EnvelopeVisibilityObserver(this))

        val binding = bindingOf(this)
        // Rows are laid out in a single vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        binding.toolbarHeader.divider.setBackgroundResource(android.R.color.transparent)
        binding.toolbarHeader.toolbar.title = (mModel as ScenesViewModel).sceneState.title
        binding.toolbarHeader.toolbar.setNavigationIcon(null)
    }

    /**
     * Each of the five entries gets an icon, two texts and -1, and then version 1. The list is
     * published before any task starts, and pendingTaskCount becomes 5, one per entry. mapIndexed
     * is used only to start runTaskOfPosition for indexes 0 through 4.
     */
    override fun observeCancel(callback: Consumer<Boolean>) {
        envelopeViewModel.let { vm ->
            val list = mutableListOf<VersionedEntry>()
            val item0 = VersionedEntry(
                R.drawable.scenes_ic_envelope_wx,
                ByteStringDecoder.decode(byteArrayOf(), 251),
                StringDecoder.decode(byteArrayOf(), 209),
                -1
            )
            item0.version = 1
            val item1 = VersionedEntry(
                R.drawable.scenes_ic_envelope_zfb,
                ByteStringDecoder.decode(byteArrayOf(), 125),
                ByteStringDecoder.decode(byteArrayOf(), 46),
                -1
            )
            item1.version = 1
            val item2 = VersionedEntry(
                R.drawable.scenes_ic_envelope_qq,
                StringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 235),
                -1
            )
            item2.version = 1
            val item3 = VersionedEntry(
                R.drawable.scenes_ic_envelope_dy,
                StringDecoder.decode(byteArrayOf(), 37),
                StringDecoder.decode(byteArrayOf(), 244),
                -1
            )
            item3.version = 1
            val item4 = VersionedEntry(
                R.drawable.scenes_ic_envelope_ks,
                StringDecoder.decode(byteArrayOf(), 178),
                StringDecoder.decode(byteArrayOf(), 211),
                -1
            )
            item4.version = 1
            list.add(item0)
            list.add(item1)
            list.add(item2)
            list.add(item3)
            list.add(item4)
            vm.testItems.value = list
            vm.startTimeMillis = System.currentTimeMillis()
            vm.pendingTaskCount = list.size

            list.mapIndexed { index, _ ->
                vm.runTaskOfPosition(list, index)
            }
        }
    }

    /**
     * Puts a fresh spinning animation on rotateImage and reports true to the callback at once. The
     * listener's start and end callbacks only check that the view model reference is non-null.
     */
    override fun observeStart(callback: Consumer<Boolean>) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                Objects.requireNonNull(envelopeViewModel)
            }

            override fun onAnimationEnd(animation: Animation) {
                Objects.requireNonNull(envelopeViewModel)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        val binding = mBinding as EnvelopeTestBinding
        binding.rotateImage.animation = animation
        callback.accept(true)
    }

    /**
     * One full turn around the view's centre every 2000 ms, repeating indefinitely. fillAfter
     * keeps the last transform when the animation is cancelled at 100% progress.
     */
    fun createRotateAnimation(): RotateAnimation {
        val animation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 2000L
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        animation.startOffset = 0L
        return animation
    }

    override fun setPlaying(playing: Boolean) {

    }

    override fun observeEnd(callback: Consumer<Boolean>) {

    }
}
