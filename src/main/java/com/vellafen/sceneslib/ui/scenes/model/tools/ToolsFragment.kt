package com.vellafen.sceneslib.ui.scenes.model.tools

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.crash.DebugLog as AppLog
import com.vellafen.baselib.base.mvvm.BaseMvvmFragment
import com.vellafen.baselib.helper.appContext
import com.vellafen.sceneslib.R
import app.scenes.lib.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.listener.ToolsViewModel
import app.scenes.tools.listener.ToolsViewModelFactory
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.tools.model.ToolItem
import app.flashlight.FlashlightController as CameraUtils
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter

/**
 * 小工具
 */
@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseMvvmFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    companion object {
        const val INITIAL_INDEX = 0

        init {
            // 类加载时解码一次
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 198)
        }
    }

    val adapter by lazy {
        ItemAdapter().apply {
            val binder = ToolsMenuAdapter()
            binder.clickListener = ToolsItemClickListener(this@ToolsFragment, this)
            this.register(ToolItem::class.java, binder)
        }
    }

    override fun getLayoutId() = R.layout.cleanupx_fragment_tools

    override fun getViewModel() =
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)

    override fun initData() {
        AppLog.d(
            oOo00Oo.o0OoOO(byteArrayOf(), 74),
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        AppLog.d(oOo00Oo.o0OoOO(byteArrayOf(), 200), oOo00Oo.o0OoOO(byteArrayOf(), 87) + this)

        mModel.menuData.observe(viewLifecycleOwner) {
            it?.apply {
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                val dataList = arrayListOf<ToolItem>()
                items?.let { list -> dataList.addAll(list) }
                adapter.setData(dataList)
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun initView() {
        AppLog.d(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 31),
            oOo00Oo.o0OoOO(byteArrayOf(), 144) + this
        )
        CameraUtils.torchOn = false
        // 初始化 cameraManager
        CameraUtils.cameraManager =
            appContext.getSystemService(oOo00Oo.o0OoOO(byteArrayOf(), 125)) as CameraManager
        CameraUtils.torchOn = false

        mBinding.toolbarContainer.toolbarLayout.setBackgroundColor(
            Color.parseColor(
                oOo00Oo.o0OoOO(byteArrayOf(), 163)
            )
        )
        mBinding.toolbarContainer.toolbar.apply {
            title = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 179)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CameraUtils.disableTorch()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        CameraUtils.disableTorch()
        adapter.notifyDataSetChanged()
    }

}
