/*
 * Shows a two-column grid of tool menu items from a ToolsViewModel shared with the host activity,
 * and turns the torch off when the fragment stops or its view is destroyed. The adapter is built
 * lazily on first access and registers a binder for ToolItem rows. initView sets up the toolbar
 * and grid and gives FlashlightController a CameraManager. initObserver attaches the adapter and
 * replaces its rows on each menuData emission.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.crash.DebugLog as AppLog
import com.strings.format.message.BuilderFinisher
import app.crypto.text.TextDecoder
import app.base.context.AppContext
import app.ui.base2.BaseBindingFragment
import app.LayoutIds
import app.scenes.lib.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.listener.ToolsTabItemClickListener
import app.scenes.tools.listener.ToolsViewModel
import app.scenes.tools.listener.ToolsViewModelFactory
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.tools.model.ToolItem
import app.flashlight.FlashlightController
import app.crypto.xor.StringDecoder

@Route(path = "/cleanupx/fragment/tab_home")
class ToolsTabFragment :
    BaseBindingFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    /**
     * Built on the first read of adapter, so the observer, onStop and onDestroyView all use one
     * instance. The click listener holds both this fragment and that adapter.
     */
    val adapterLazy: Lazy<ItemAdapter> = lazy {
        ItemAdapter().apply {
            val binder = ToolsMenuAdapter()
            binder.clickListener = ToolsTabItemClickListener(this@ToolsTabFragment, this)
            register(ToolItem::class.java, binder)
        }
    }

    companion object {
        private val TAG: String = TextDecoder.decode(byteArrayOf(), 230)
        const val INDEX_ZERO = 0
    }


    override fun getLayoutId(): Int
        = LayoutIds.cleanupx_fragment_tools

    /**
     * The getter queries ViewModelProvider on every access. Scoping it to requireActivity shares
     * one ToolsViewModel with the host activity, and the call throws if the fragment is not
     * attached.
     */
    override val viewModel: ToolsViewModel
        get() {
            return ViewModelProvider(requireActivity(), ToolsViewModelFactory())
                .get(ToolsViewModel::class.java)
        }

    override fun initData() {
        AppLog.logDebug(
            TextDecoder.decode(byteArrayOf(), 178),
            TextDecoder.decode(byteArrayOf(), 181) + this
        )
    }


    override fun initObserver() {
        super.initObserver()
        AppLog.logDebug(
            StringDecoder.decode(byteArrayOf(), 104),
            StringDecoder.decode(byteArrayOf(), 229) + this
        )
        // Tied to viewLifecycleOwner, so the observer stops with the view and is registered again
        // for each new view.
        mModel.menuData.observe(viewLifecycleOwner, Observer {
            // Attach the adapter only when the list has none yet
            if (BuilderFinisher.resolve(byteArrayOf(), 250, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = adapter
            }
            // Copies the emitted items into a new list. A null emission or null items gives an
            // empty list, which clears the grid.
            val collect = mutableListOf<ToolItem>().apply {
                it?.items?.also { it1 ->
                    addAll(it1)
                }
            }
            adapter.setData(collect)
            // A full refresh is used because the whole list is replaced.
            adapter.notifyDataSetChanged()
        })
    }


    override fun initView() {
        AppLog.logDebug(
            StringDecoder.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 198) + this
        )
        // The CameraManager comes from the application context, which outlives this fragment.
        // torchOn is set to false both before and after the assignment.
        FlashlightController.torchOn = false
        FlashlightController.cameraManager = AppContext.getApplication()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 125)) as CameraManager
        FlashlightController.torchOn = false

        mBinding.toolbarContainer.toolbarLayout.setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 238))
        )
        mBinding.toolbarContainer.toolbar.apply {
            title = TextDecoder.decode(byteArrayOf(), 219)
            setNavigationOnClickListener { activity?.onBackPressed() }
            // Setting the icon to null removes the navigation button, so the listener set just
            // above has no visible control.
            navigationIcon = null
        }

        mBinding.recyclerView.run {
            // With two columns, five items lay out as rows of 2, 2 and 1.
            layoutManager = GridLayoutManager(this@ToolsTabFragment.context, 2)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This and onStop both switch the torch off, so leaving the screen turns it off. The
        // notify call rebinds the rows, and it creates the adapter if nothing has read it yet.
        FlashlightController.disableTorch()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        FlashlightController.disableTorch()
        adapter.notifyDataSetChanged()
    }


    /**
     * Reading this property forces adapterLazy to build the adapter.
     */
    val adapter: ItemAdapter
        get() {
            return adapterLazy.value
        }


}
