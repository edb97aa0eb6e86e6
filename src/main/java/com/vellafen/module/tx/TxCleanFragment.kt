package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.base.di.AppComponentHolder as ComponentHolder
import app.ui.base2.BaseViewModel
import app.module.base.ui.mvvm.TxBaseFragment
import app.module.cleanup.R
import app.module.cleanup.databinding.CleanupFragmentTencentCleanBinding
import app.module.junk.bean.JunkInfo
import app.module.junk.scanner.JunkScanner
import app.module.junk.scanner.factory.JunkScannerFactory
import app.module.junk.scanner.manager.ScanManager
import app.module.scenes.data.model.SceneInfo
import app.module.tencent.event.TxCleanEvent
import app.module.tencent.holder.ToolbarBackListener
import app.module.tencent.holder.TxCardHolder
import app.module.tencent.holder.TxCleanPresenter
import app.module.tencent.holder.TxResultPanel
import app.module.tencent.listener.TxCardListener
import app.module.tencent.listener.TxCleanDataObserver
import app.module.tencent.listener.TxCleanListener
import app.module.tencent.listener.TxCloseListener
import app.module.tencent.listener.TxItemListener
import app.module.tencent.listener.TxScanCallback
import app.module.tencent.listener.TxScanObserver
import app.module.tencent.model.TxCleanItem
import app.module.tencent.permission.PermissionRequester
import app.module.tencent.viewmodel.TxCleanViewModel
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : TxBaseFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {
    lateinit var presenter: TxCleanPresenter
    private var scanner: JunkScanner? = null

    companion object {
        const val MODE_NONE = 0

        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 171)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 129)
        }
    }

    private lateinit var resultPanel: TxResultPanel
    var mode = 2
    var items: ArrayList<JunkInfo> = ArrayList()

    override fun initData() {
        mode = arguments?.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 218)) ?: 2
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        cardHolder = TxCardHolder(requireActivity(), mode, TxCardListener(this))
        cardHolder.uiConfig = TxUiHelper.getUiConfig(mode)
        val v: View = cardHolder.rootView
        mBinding.cardContainer.removeAllViews()
        mBinding.cardContainer.addView(v)
        presenter = TxCleanPresenter(
            requireActivity(), TxItemListener(this), TxCleanListener(this), TxCloseListener(this)
        )
        presenter.mode = mode
        mBinding.cleanContainer.addView(presenter.rootView)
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
        presenter.adapter.setItems(mUnSelectItems)
        presenter.uiConfig = TxUiHelper.getUiConfig(mode)
        // 初始化结果面板
        resultPanel = TxResultPanel(requireActivity())
        mBinding.resultContainer.addView(resultPanel.rootView)
        val mConfig = ScenesManager.getInstance().getScene(mode)
        val suggests = ArrayList<SceneInfo>()
        if (mConfig != null) {
            oooO0O0O.oO0O000o.oOOooO0o.o000(
                oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.O0O0(mConfig.getRelatedIds()), 3
            )?.forEach { number ->
                val advise = ScenesManager.getInstance().getScene(number.toInt())
                if (advise != null) {
                    suggests.add(advise)
                }
            }
        }
        resultPanel.bindData(resultPanel.panelConfig, suggests)

        mModel.cleanLiveData.observe(
            this, TxCleanDataObserver(this)
        )
        /**
         * 观察扫描结果
         */
        val scanCallback = TxScanCallback()
        scanner = when (mode) {
            2 -> {
                JunkScannerFactory.createDefaultScanner(scanCallback)
            }

            4 -> {
                JunkScannerFactory.createAlternateScanner(scanCallback)
            }

            else -> {
                scanner
            }
        }
        scanner?.scanLiveData?.observe(
            this,
            TxScanObserver(this)
        )
        requestPermissions()
    }

    private fun requestPermissions() {
        this.mode = arguments?.getInt(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 4)
        ) ?: 2
        val mContext = ComponentHolder.baseAppComponent.context()
        var isInstalled = false
        val oPkgList = mutableListOf<PackageInfo>()
        val allPkgList = mContext.packageManager.getInstalledPackages(0)

        allPkgList.forEach {
            if (it != null && it.applicationInfo != null && it.packageName != mContext.packageName
                && (ApplicationInfo.FLAG_SYSTEM.and(it.applicationInfo.flags)) == 0
            ) {
                oPkgList.add(it)
            }
        }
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
                val key = when (it.mode) {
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
                val params = o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooO00oo(byteArrayOf(), 200, key)
                params.put(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 11), key
                )
                val tracker = EventTracker.instance
                o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.ooo0oOo(byteArrayOf(), 79, tracker, params)

                ScanManager.getInstance().startScan(it)
            }
        } else {
            cardHolder.binding.apply {

                val cleanAnim = this.cleanAnim
                cleanAnim.oOo00OoO()
                cleanAnim.progress = 0f
                // 动画
                if (cleanAnim.animation == null) {
                    cleanAnim.repeatCount = LottieDrawable.INFINITE
                    cleanAnim.repeatMode = LottieDrawable.RESTART
                    cleanAnim.setImageAssetsFolder(cardHolder.uiConfig?.imageFolder)
                    cleanAnim.setAnimation(cardHolder.uiConfig?.animationName)
                }
                this.cleanTip.setText(cardHolder.uiConfig?.desc)

                this.cleanExecute.visibility = View.GONE
                this.titleBar.toolbar.apply {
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

            mBinding.resultContainer.visibility = View.VISIBLE
            mBinding.cleanContainer.visibility = View.GONE
            val permissionTitle =
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 216)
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
            PermissionRequester.request(
                permissionTitle, msg
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            this, TxCleanViewModel.Factory()
        ).get(TxCleanViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TxCleanEvent) {
        presenter.onCleanEvent(event.type, event.data)
    }

    override fun initView() {

    }

    lateinit var cardHolder: TxCardHolder
}
