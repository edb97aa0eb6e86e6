/*
 * Shows a two-column grid of tool entries supplied by an activity-scoped view model, and closes
 * the camera through CameraUtils when the fragment stops or its view is destroyed. initView
 * prepares the shared CameraUtils state, the toolbar and the grid layout. initObserver attaches
 * the adapter on the first emission and replaces its whole data set on every emission. The lazy
 * adapter registers one binder for ToolItem, whose click listener receives both this fragment and
 * the adapter.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.util.log.AppLog
import com.vellafen.baselib.base.mvvm.BaseMvvmFragment
import com.vellafen.baselib.helper.appContext
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.CleanupxFragmentToolsBinding
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.tools.model.ToolItem
import com.vellafen.sceneslib.ui.scenes.model.tools.util.CameraUtils
import com.recycler.adapter.ItemAdapter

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

    /**
     * Built on first access, which can be in onStop or onDestroyView if no data has arrived yet.
     */
    val adapter by lazy {
        ItemAdapter().apply {
            val binder = ToolsMenuAdapter()
            binder.onClickListener = ToolsItemClickListener(this@ToolsFragment, this)
            this.register(ToolItem::class.java, binder)
        }
    }

    override fun getLayoutId() = R.layout.cleanupx_fragment_tools

    /**
     * Scoped to the activity, so the fragment shares one instance with the activity's other users
     * and keeps its data across view recreation.
     */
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

        // Tied to the view lifecycle, so updates stop after onDestroyView.
        mModel.toolsData.observe(viewLifecycleOwner) {
            it.apply {
                // The adapter is attached only once; later emissions reuse it.
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                // Builds a fresh list each time; a null items value yields an empty list and
                // clears the grid.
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
        // Sets up CameraUtils' shared state: turns off its slip-close flag and stores a
        // CameraManager taken from the application context.
        CameraUtils.enableSlipClose = false
        // 初始化 cameraManager
        CameraUtils.cameraManager =
            appContext.getSystemService(oOo00Oo.o0OoOO(byteArrayOf(), 125)) as CameraManager
        CameraUtils.enableSlipClose = false

        mBinding.toolbarContainer.toolbarContainer.setBackgroundColor(
            Color.parseColor(
                oOo00Oo.o0OoOO(byteArrayOf(), 163)
            )
        )
        mBinding.toolbarContainer.toolbar.apply {
            title = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 179)
            // Back navigation goes to the host activity and does nothing when the fragment is
            // detached.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the camera, then rebinds every item so the grid is redrawn.
        CameraUtils.closeCamera()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        CameraUtils.closeCamera()
        adapter.notifyDataSetChanged()
    }

}
