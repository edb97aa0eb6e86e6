/*
 * Sets up a junk-clean screen whose behaviour depends on an integer mode taken from the fragment
 * arguments, defaulting to 2. initData builds the header card, a section list with three fixed
 * categories and a result panel with up to three suggested scenes. It then picks a scan pipeline
 * for the mode and wires LiveData observers to it. requestPermissions runs last and checks the
 * non-system installed packages for one specific package. If that package is found, it logs a
 * tracking event and registers the scanner with ScanManager; otherwise it resets the header to a
 * static state and shows the result panel instead. EventBus registration lasts from initData until
 * onDestroyView, and during that time onEvent pushes item updates into the presenter.
 */
package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.lifecycle2.EventDispatcher as EventTracker
import app.base.di.AppComponentHolder as ComponentHolder
import app.ui.base2.BaseViewModel
import app.module.base.ui.mvvm.TxBaseFragment
import app.module.cleanup.R
import app.module.cleanup.databinding.CleanupFragmentTencentCleanBinding
import app.func.MediaItem as JunkInfo
import app.junk.scan.JunkCleaner as JunkScanner
import app.scan.pipeline.ChainFactory as JunkScannerFactory
import app.cache.store2.PageStore as ScanManager
import scenes.landing.guide.SceneGuide as SceneInfo
import app.ui.item.LabeledItem as TxCleanEvent
import app.clean.ui.header.BackClickListener as ToolbarBackListener
import app.clean.ui.header.JunkCleanHeader as TxCardHolder
import app.clean.ui.header.JunkSectionView as TxCleanPresenter
import app.clean.ui.header.ScanResultAdapter as TxResultPanel
import app.clean.ui.ToggleViewsLambda as TxCardListener
import app.clean.ui.ProgressTextObserver as TxCleanDataObserver
import app.clean.ui.ItemSelectionUpdater as TxCleanListener
import app.clean.ui.NavigateByTypeLambda as TxCloseListener
import app.clean.ui.CleanClickLambda as TxItemListener
import app.clean.ui.ResultListCallback as TxScanCallback
import app.clean.ui.CleanResultObserver as TxScanObserver
import app.model3.ChannelInfo as TxCleanItem
import app.analytics.EventTracker as PermissionRequester
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanViewModel as TxCleanViewModel
import util.collection.ListShuffler
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : TxBaseFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {
    /**
     * Assigned in initData; onEvent and getPresenter read it, and reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TxCleanPresenter
    /**
     * Stays null unless initData chooses a pipeline for mode 2 or 4, and every later use is a safe
     * call, so other modes never register a scan.
     */
    private var scanner: JunkScanner? = null

    companion object {
        const val MODE_NONE = 0

        /**
         * JvmStatic exposes this accessor as a static method to Java callers that only hold the
         * fragment.
         */
        @JvmStatic
        fun getPresenter(fragment: TxCleanFragment): TxCleanPresenter = fragment.presenter

        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 171)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 129)
        }
    }

    private lateinit var resultPanel: TxResultPanel
    /**
     * Only 2 and 4 select a scanner, toolbar title and package check; any other value takes the
     * fallback branches.
     */
    var mode = 2
    var items: ArrayList<JunkInfo> = ArrayList()

    override fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when
        // arguments itself is null; a missing key gives mode 0.
        mode = arguments?.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 218)) ?: 2
        // The isRegistered guard prevents registering twice when initData runs again, which
        // EventBus would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The card is created before requestPermissions runs, because the fallback branch reads
        // cardHolder.binding and animationAsset.
        cardHolder = TxCardHolder(requireActivity(), mode, TxCardListener(this))
        cardHolder.animationAsset = TxUiHelper.getUiConfig(mode)
        val v: View = cardHolder.view
        mBinding.cardContainer.removeAllViews()
        mBinding.cardContainer.addView(v)
        presenter = TxCleanPresenter(
            requireActivity(), TxItemListener(this), TxCleanListener(this), TxCloseListener(this)
        )
        presenter.mode = mode
        mBinding.cleanContainer.addView(presenter.view)
        val mUnSelectItems: MutableList<TxCleanItem> = ArrayList()
        mUnSelectItems.add(
            TxCleanItem(
                2, R.drawable.cleanup_icon_img,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 83),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 211)
            )
        )
        mUnSelectItems.add(
            TxCleanItem(
                3, R.drawable.cleanup_icon_video,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 199),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 168)
            )
        )
        mUnSelectItems.add(
            TxCleanItem(
                4, R.drawable.cleanup_icon_document,
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 113),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 61)
            )
        )
        presenter.adapter.items = mUnSelectItems
        presenter.uiConfig = TxUiHelper.getUiConfig(mode)
        // 初始化结果面板
        resultPanel = TxResultPanel(requireActivity())
        mBinding.resultContainer.addView(resultPanel.view)
        val mConfig = ScenesManager.getInstance().getScene(mode)
        val suggests = ArrayList<SceneInfo>()
        if (mConfig != null) {
            // Pending ids are shuffled and at most three are looked up; ids with no scene are
            // skipped. For example, five ids with one unknown among the first three yield two
            // suggestions.
            ListShuffler.shuffled(mConfig.getPendingIds()).take(3).forEach { number ->
                val advise = ScenesManager.getInstance().getScene(number.toInt())
                if (advise != null) {
                    suggests.add(advise)
                }
            }
        }
        // Binding happens even when suggests is empty, for example when the current mode has no
        // scene.
        resultPanel.bindData(resultPanel.context, suggests)

        // The fragment is the lifecycle owner, so observer callbacks stop once it is destroyed.
        mModel.items.observe(
            this, TxCleanDataObserver<Any>(this)
        )
        /**
         * 观察扫描结果
         */
        val scanCallback = TxScanCallback()
        // The else branch keeps the current value, which is null on the first call.
        scanner = when (mode) {
            2 -> {
                JunkScannerFactory.buildLightPipeline(JunkScannerFactory, scanCallback)
            }

            4 -> {
                JunkScannerFactory.buildPipeline(JunkScannerFactory, scanCallback)
            }

            else -> {
                scanner
            }
        }
        // The scanner queue is observed only when a pipeline exists.
        scanner?.queue?.observe(
            this,
            TxScanObserver<Any>(this)
        )
        // This call must come after the scanner and cardHolder are assigned, because it registers
        // the one and may rewrite the other.
        requestPermissions()
    }

    private fun requestPermissions() {
        // The mode is re-read from the arguments under its own key, so the branches below follow
        // this value.
        this.mode = arguments?.getInt(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 4)
        ) ?: 2
        val mContext = ComponentHolder.baseAppComponent.context()
        var isInstalled = false
        val oPkgList = mutableListOf<PackageInfo>()
        // Flag 0 requests no extra package details.
        val allPkgList = mContext.packageManager.getInstalledPackages(0)

        // Null entries, entries without applicationInfo, this app itself and anything with the
        // FLAG_SYSTEM bit set are dropped. For example, flags containing FLAG_SYSTEM give a
        // non-zero AND and are skipped.
        allPkgList.forEach {
            if (it != null && it.applicationInfo != null && it.packageName != mContext.packageName
                && (ApplicationInfo.FLAG_SYSTEM.and(it.applicationInfo.flags)) == 0
            ) {
                oPkgList.add(it)
            }
        }
        // Each of modes 4 and 2 looks for one fixed package name, and any other mode forces the
        // fallback path.
        when (mode) {
            4 -> {
                oPkgList.forEach { item ->
                    if (item.packageName == o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 108)) {
                        isInstalled = true
                    }
                }
            }

            2 -> {
                oPkgList.forEach { item ->
                    if (item.packageName == o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 56)) {
                        isInstalled = true
                    }
                }
            }

            else -> {
                isInstalled = false
            }
        }

        if (isInstalled) {
            // request scan
            scanner?.let {
                Log.d(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 212),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 41)
                )
                // The key comes from the scanner's limit, not from mode, with one shared value for
                // every other limit.
                val key = when (it.limit) {
                    2 -> {
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    }
                    4 -> {
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    }
                    else -> {
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                    }
                }
                // The params are built from the key, which is also stored under its own entry,
                // before both the params and the tracker instance are passed on.
                val params = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooO00oo(byteArrayOf(), 200, key)
                params.put(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 11), key
                )
                val tracker = EventTracker.instance
                o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooo0oOo(byteArrayOf(), 79, tracker, params)

                // Registration happens only after the tracking call.
                ScanManager.instance.register(it)
            }
        } else {
            // This path is taken when the package is not found: it freezes the header and shows
            // results instead of scanning.
            cardHolder.binding.apply {

                val cleanAnim = this.animation
                // Cancelling and setting progress to 0 leaves the animation on its first frame.
                cleanAnim.cancelAnimation()
                cleanAnim.progress = 0f
                // 动画
                if (cleanAnim.animation == null) {
                    cleanAnim.repeatCount = LottieDrawable.INFINITE
                    cleanAnim.repeatMode = LottieDrawable.RESTART
                    cleanAnim.setImageAssetsFolder(cardHolder.animationAsset?.username)
                    cleanAnim.setAnimation(cardHolder.animationAsset?.email)
                }
                this.summary.setText(cardHolder.animationAsset?.city)

                this.subtitle.visibility = View.GONE
                this.toolbarLayout.toolbar.apply {
                    // Modes other than 4 and 2 leave the toolbar title unchanged.
                    when (cardHolder.mode) {
                        4 -> {
                            title = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 144)
                        }
                        2 -> {
                            title = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 123)
                        }
                    }

                    setNavigationOnClickListener(ToolbarBackListener(this))

                }
            }

            // The result list replaces the clean list on this path.
            mBinding.resultContainer.visibility = View.VISIBLE
            mBinding.cleanContainer.visibility = View.GONE
            val permissionTitle =
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 216)
            // The same three-way choice as the scan key, but keyed on mode.
            val msg = when (mode) {
                2 -> {
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                }
                4 -> {
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                }
                else -> {
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
            }
            PermissionRequester.logUserAction(
                permissionTitle, msg
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregister pairs with the registration in initData, and the guard keeps it safe to
        // run when no registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun getViewModel(): BaseViewModel {
        // The provider is scoped to this fragment, so it returns the same view model instance
        // while the fragment's store lives.
        return ViewModelProvider(
            this, TxCleanViewModel.Factory()
        ).get(TxCleanViewModel::class.java)
    }

    /**
     * MAIN delivery means presenter.updateItem always runs on the UI thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TxCleanEvent) {
        presenter.updateItem(event.label, event.data)
    }

    override fun initView() {

    }

    /**
     * Assigned in initData before requestPermissions, which depends on it.
     */
    lateinit var cardHolder: TxCardHolder
}
