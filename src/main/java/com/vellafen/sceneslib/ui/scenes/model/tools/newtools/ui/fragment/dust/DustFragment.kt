/*
 * Drives a dust-cleaning screen registered under a router path. initView binds the title, three
 * Lottie animations, click listeners and five DustHelper callbacks, initData attaches the helper
 * to the lifecycle and preloads an ad, and initObserver watches the view model's integer state to
 * restyle the two type buttons. The observer stores each emitted type in currentDustType, while
 * updateButtons restyles the bottom action button from a selected flag.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper

import app.scenes.ui.base.BaseBindingFragment
import app.ui.binding.DustBinding
import app.lib.scenes.LayoutIds
import app.lib.scenes.AppResources
import app.lottie.ui.LottieHelper
import app.eltator.vm.EltaTorViewModel
import app.eltator.vm.EltaTorViewModelFactory
import app.dust.ui.listener.AdCardsBinding as DustStartLambda
import app.dust.ui.listener.DustRetryClickListener as DustViewSetupLambda
import app.dust.ui.listener.AdConfig as DustRetryClickListener
import app.dust.ui.listener.DustFinishLambda
import app.dust.ui.listener.DustOptionClickListener
import app.dust.ui.listener.DustTextSetupLambda
import app.dust.ui.listener.DustStartLambda as DustLoadedCallback
import app.dust.ui.listener.EsContentAdViewBinding as DustStartCallback
import app.dust.ui.listener.EcLayoutEmptyScreenBinding as DustFinishCallback
import app.dust.ui.listener.DustViewSetupLambda as DustRetryCallback
import app.ui.base2.BaseViewModel
import ad.load.impl.AdLoader
import app.base.common.core.ui.res.ColorUtil
import app.base.common.core.data.store.ConfigStore
import app.crash.DebugLog as LogSink

@Route(path = "/new_tools/dust")
class DustFragment : BaseBindingFragment() {

    /**
     * Lazy, so DustHelper is built on first access; requireContext throws if the fragment is not
     * attached, so that first access must come after attach, as it does in initView.
     */
    val helper by lazy {
        DustHelper(
            requireContext()
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Runs once, when the companion is first loaded and before any of its members are used.
         */
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 113)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 96)
        }

        //按选中状态切换底部按钮的背景、文字颜色和标记显示
        @JvmStatic
        fun updateButtons(fragment: DustFragment, binding: DustBinding, selected: Boolean) {
            // The main color is read from the context on each call, so the fragment must be
            // attached. -1 is opaque white as an ARGB int. For example, selected=true gives a
            // white background, white text, the select shape and a VISIBLE mark; false gives the
            // main color, the normal shape and a GONE mark. tipText is cleared either way.
            val mainColor = ColorUtil.getMainColor(fragment.requireContext())
            binding.backgroundView.setBackgroundColor(if (selected) -1 else mainColor)
            binding.actionText.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                if (selected) AppResources.shape_dust_bt_select else AppResources.shape_dust_bt_normal
            )
            binding.actionText.setTextColor(if (selected) -1 else mainColor)
            binding.tipText.text = ""
            binding.actionText.text = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 85)
            binding.selectedMark.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    var dustType: Int = 0
    var hasLoaded: Boolean = false
    /**
     * Starts at 1 and is overwritten by every value the observer receives.
     */
    var currentDustType: Int = 1

    class DustTypeObserver(
        private val binding: DustBinding,
        private val fragment: DustFragment,
        fragment1: DustFragment
    ) :
        Observer<Int> {
        /**
         * Each value is saved to currentDustType, then both type buttons are restyled so that only
         * the one whose index equals t gets the select shape and white text. For example, t=0
         * highlights firstTypeText and t=1 highlights secondTypeText, while any other value leaves
         * both normal.
         */
        override fun onChanged(t: Int) {
            LogSink.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 180))
            fragment.currentDustType = t
            //类型 0 按钮状态

            binding.firstTypeText.background =
                ContextCompat
                    .getDrawable(
                        fragment.requireContext(),
                        if (t == 0) AppResources.shape_dust_change_select else AppResources.shape_dust_change_normal
                    )
            binding.firstTypeText.setTextColor(
                    if (t == 0) -1 else Color.parseColor(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192))
            )
            //类型 1 按钮状态
            binding.secondTypeText.background =
                ContextCompat
                    .getDrawable(
                        fragment.requireContext(),
                        if (t == 1) AppResources.shape_dust_change_select else AppResources.shape_dust_change_normal
                    )
            binding.secondTypeText.setTextColor(
                    if (t == 1) -1 else Color.parseColor(
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 231)
                    )
            )
        }
    }

    //按默认 key 复用已存在的 ViewModel，否则新建并存入 ViewModelStore
    override fun getViewModel(): BaseViewModel {
        // The key uses the same prefix as androidx's default key, so a plain
        // ViewModelProvider.get(EltaTorViewModel::class.java) on this store returns the same
        // instance instead of creating a second one.
        val factory = EltaTorViewModelFactory()
        val store = viewModelStore
        // canonicalName is null only for local and anonymous classes, so the throw cannot fire for
        // this named class.
        val canonicalName = EltaTorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = EltaTorViewModel::class.java
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        val viewModel = ViewModelProvider(store, factory).get(key, modelClass)
        return viewModel as EltaTorViewModel
    }

    override fun getLayoutId(): Int = LayoutIds.dust_fragment

    override fun initView() {
        val binding = mBinding as DustBinding
        binding.titleBar.setTitle(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 130))
        LottieHelper.playAnimation(binding.mainLottie, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 114), -1)
        LottieHelper.playAnimation(binding.secondLottie, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 99), -1)
        LottieHelper.toggleAnimation(binding.secondLottie)
        LottieHelper.playAnimation(
            binding.oneShotLottie,
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 144),
            0,
            DustRetryClickListener(this)
        )
        // Listeners and helper callbacks are assigned before the optional helper.start() below, so
        // any callback fired during start already reaches the binding.
        binding.titleBar.onLeftClick = DustFinishLambda(this)
        binding.firstTypeText.setOnClickListener(DustStartLambda(this))
        binding.secondTypeText.setOnClickListener(DustViewSetupLambda(this))
        binding.actionText.setOnClickListener(DustOptionClickListener(this))
        helper.onStarted = DustLoadedCallback(binding, this)
        helper.onIntChanged = DustStartCallback(binding)
        helper.onFinished = DustFinishCallback(binding, this)
        helper.onIdle = DustTextSetupLambda(binding)
        helper.onPaused = DustRetryCallback(binding, this)

        //配置中的开关为 true 时先启动再停止一次
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(null)
        }
        val flag = ConfigStore.instance!!
            .get(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 62)) as? Boolean
        if (flag != null && flag) {
            // The helper is started and immediately stopped with stopAll, only when the flag is
            // true.
            helper.start()
            helper.stopAll()
        }
    }

    override fun initData() {
        // This adds the helper as a lifecycle observer of the fragment, so it receives the
        // fragment's lifecycle events from here on.
        lifecycle.addObserver(helper)
        AdLoader.getInstance().preload(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 182)) { }
    }

    override fun initObserver() {
        // super runs first so the base class sets up its own observers before this one is added.
        super.initObserver()
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, and
        // each new view gets a fresh DustTypeObserver.
        val binding = mBinding as DustBinding
        (mModel as EltaTorViewModel).mutableState.value.observe(viewLifecycleOwner, DustTypeObserver(binding, this, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mBinding is read after super.onDestroyView, so the base class must still hold the
        // binding here; only mainLottie is stopped.
        LottieHelper.stopAnimation((mBinding as DustBinding).mainLottie)
    }

}
