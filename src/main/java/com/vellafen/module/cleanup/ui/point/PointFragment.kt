/*
 * A routed fragment that shows a vertical list of menu entries built from TypeTag items. initView
 * sets the activity title and the list's layout and divider. initData observes the view model's
 * menu list, replaces the adapter items on each emission, shows the count, and shows a tip only
 * when the list is empty. It then starts loading. The base class supplies mModel and mBinding,
 * which are cast to this screen's types.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.core.lib.widget.drawable.DividerDrawable
import com.drakeet.multitype.MultiTypeAdapter
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.media.config.TypeTag
import com.vellafen.module.cleanup.R
import com.vellafen.module.cleanup.databinding.CleanupFragmentPointBinding
import app.cleanup.point.ui.CleanupPointBinder
import app.cleanup.point.menu.PointMenuClickListener
import app.cleanup.point.menu.PointViewModel
import kotlinx.coroutines.launch

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment() {
    /**
     * Built once on first use, so the binder and its click listener are registered a single time
     * and hold this fragment.
     */
    private val pointAdapter by lazy {
        MultiTypeAdapter().apply {
            register(TypeTag::class.java, CleanupPointBinder().apply {
                clickListener = PointMenuClickListener(this@PointFragment)
            })
        }
    }

    /**
     * Casts on every access, so a binding of another type throws ClassCastException.
     */
    private val pointBinding: CleanupFragmentPointBinding
        get()= mBinding as CleanupFragmentPointBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    /**
     * Scoped to this fragment, so the same PointViewModel survives configuration changes.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    /**
     * The observer is attached before loading starts, so the first emitted list is delivered; the
     * fragment itself is the lifecycle owner.
     */
    override fun initData() {
        (mModel as PointViewModel).menuListData.observe(
                this,
                Observer { list ->
                    with(pointBinding.recyclerView) {
                        adapter = pointAdapter
                        with(pointAdapter) {
                            items = list
                            notifyDataSetChanged()
                        }
                    }
                    // For example, a list of three entries shows "3".
                    pointBinding.tvCount.text = list.size.toString()
                    // The tip text is set only for an empty list and is not reset when a later
                    // list has entries.
                    if (list.size == DEFAULT_VALUE) {
                        pointBinding.tvTip.text = TextDecoder.decode(byteArrayOf(), 72)
                    }
                }
        )
        getMenuData()
    }

    override fun initView() {
        activity?.title = TextDecoder.decode(byteArrayOf(), 120)
        with(pointBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@PointFragment.context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(DividerDrawable(1).apply {
                    // Opaque light grey in ARGB; the literal is a Long because it exceeds Int
                    // range, hence toInt.
                    color = 0xFFC8C8C8.toInt()
                })
            })
        }
    }

    private fun getMenuData() {
        val model = mModel as PointViewModel
        // Runs in the view model's scope, so loading is cancelled only when the view model is
        // cleared, not when the view is destroyed.
        model.viewModelScope.launch {
            model.loadMenuList()
        }
    }

    companion object {
        /**
         * Compared with the list size, zero marks an empty list.
         */
        const val DEFAULT_VALUE = 0
    }
}
