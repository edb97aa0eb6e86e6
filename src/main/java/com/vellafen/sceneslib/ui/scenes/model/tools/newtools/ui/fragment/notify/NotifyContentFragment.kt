/*
 * Shows a list of captured notifications that the user can select, swipe away and clean. initData
 * starts the NotificationMonitor service and plays an animation. initObserver listens to three
 * shared NotificationUtil streams (the whole list, the empty-or-not state and single add/remove
 * events) and to the view model's visible and selected states. Selection changes copy the
 * adapter's selected items into NotificationUtil.cleanList and switch the clean button's
 * background and clickability. onDestroyView writes inactive values back into two of the shared
 * streams.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import androidx.recyclerview.widget.ItemTouchHelper
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle2.EventDispatcher
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.permission.request.navigate
import app.scenes.lib.R
import app.scenes.lib.databinding.NotifyFragmentContentBinding
import app.notify.ui.NotifyAdapter
import app.lottie.ui.LottieHelper as LottieUtil
import app.notification.store.NotificationUtil
import app.notification.store.ItemSwipeCallback as NotifyItemTouchCallback
import app.model.FlagPair
import app.model.ModeSetting
import app.model.ResourceInfo
import app.notify.actions.NotifyAddClickListener
import app.notify.actions.NotifySelectAllClickListener
import app.notify.actions.NotifySwitchLambda
import app.notify.actions.RemoveNotifyItemLambda
import app.eltator.vm.EltaTorViewModelFactory
import app.eltator.vm.SelectionStateViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import app.notify.NotificationMonitor

@Route(path = "/new_tools/notify/content")
class NotifyContentFragment : BaseBindingFragment() {

    /**
     * The provider is built on this fragment's own viewModelStore, so the selection state lasts as
     * long as the fragment, not the hosting activity.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            EltaTorViewModelFactory()
        )[SelectionStateViewModel::class.java]
    }

    private val binding
        get() = (mBinding as NotifyFragmentContentBinding)
    /**
     * Swipe callback for the list; initView gives it an onRemoveListener before attaching it to
     * the RecyclerView.
     */
    private val modelLazy by lazy { NotifyItemTouchCallback() }
    private val adapterLazy by lazy { NotifyAdapter() }
    val adapter
        get() = adapterLazy

    /**
     * startService is called every time initData runs.
     */
    override fun initData() {
        requireContext().apply {
            this.startService(Intent(this, NotificationMonitor::class.java))
        }
        LottieUtil.playAnimation(
            binding.cleanAnimation,
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 174),
            0
        ) {}
    }

    override fun initObserver() {
        // A null list ignores the event. An empty list only flips the layouts and keeps the
        // adapter's old data. A non-empty list replaces the data and then selects everything.
        NotificationUtil.channelFlow.observe(this) { event ->
            event.list?.let { list ->
                val hasItems = list.isNotEmpty()
                if (hasItems) {
                    adapter.setNewData(list.toMutableList())
                    adapter.refreshSelection()
                    modelOf().setSelected(true)
                }
                binding.contentLayout.visibility = if (hasItems) View.VISIBLE else View.GONE
                binding.emptyLayout.visibility = if (!hasItems) View.VISIBLE else View.GONE
            }
        }

        // Only states with isChanged set are acted on, so the reset FlagPair(false, false) written
        // in onDestroyView is ignored here.
        NotificationUtil.selectStateFlow.observe(this) { state ->
            if (state.isChanged) {
                val isEmpty = state.isEmpty
                binding.contentLayout.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                binding.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
                if (isEmpty) {
                    modelOf().setSelected(false)
                }
            }
        }
        NotificationUtil.eventFlow.observe(this) { setting ->
            val item = setting.item
            // Settings with no item or not active are skipped, which covers the ModeSetting(null,
            // false, false) reset.
            if (item != null && setting.isActive) {
                if (setting.isAdded) {
                    // new notification goes on top of the list
                    adapter.data.add(0, item)
                    adapter.notifyItemInserted(0)
                    // When the list was empty before this insert, a full refresh also runs.
                    if (adapter.data.size == 1) {
                        adapter.notifyDataSetChanged()
                    }
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    val index = adapter.data.indexOf(item)
                    if (index != -1 && index < adapter.data.size) {
                        adapter.data.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        if (adapter.data.size == 0) {
                            adapter.notifyDataSetChanged()
                        }
                        // Rebinds the rows after the removed one, whose positions have moved. For
                        // example, removing index 2 from 5 items leaves 4, giving the range (2,
                        // 2).
                        adapter.notifyItemRangeChanged(index, adapter.data.size - index)
                    }
                }
            }
        }

        (mModel as SelectionStateViewModel).visibleState.observe(this) {
            binding.selectAllIcon
                .setImageResource(if (it) R.drawable.ic_notify_sure else R.drawable.ic_notify_cancel)
            updateCleanButton(it)
            if (it) {
                replaceSelectedItems(adapter.selectedItems)
            }
        }
        (mModel as SelectionStateViewModel).selectedState.observe(this) {
            val items = adapter.selectedItems
            if (items.size == adapter.data.size) {
                modelOf().setSelected(true)
            } else {
                if (items.isNotEmpty()) {
                    binding.selectAllIcon.setImageResource(R.drawable.ic_notify_cancel)
                    updateCleanButton(true)
                    replaceSelectedItems(items)
                } else {
                    modelOf().setSelected(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts inactive values into the shared streams that this fragment's observers skip, as the
        // checks in initObserver show.
        NotificationUtil.eventFlow.value = ModeSetting(null, false, false)
        NotificationUtil.selectStateFlow.value = FlagPair(false, false)
    }

    fun modelOf() = (mModel as SelectionStateViewModel)

    /**
     * Clears then refills the shared cleanList, so it always holds exactly the given items.
     */
    private fun replaceSelectedItems(items: List<ResourceInfo>) {
        NotificationUtil.cleanList.apply {
            clear()
            addAll(items)
        }
    }

    /**
     * Background and clickability change together, so a greyed button cannot be tapped.
     */
    private fun updateCleanButton(
        enable: Boolean
    ) {
        binding.cleanButton.apply {
            background = ContextCompat.getDrawable(
                requireContext(),
                if (enable) R.drawable.shape_notify_clean_yes_bt
                else R.drawable.shape_notify_clean_no_bt
            )
        }
        binding.cleanButton.isClickable = enable
    }

    override fun getLayoutId(): Int {
        return R.layout.notify_fragment_content
    }

    /**
     * The listeners and lambdas get this fragment, which they can use to reach the adapter and
     * view model.
     */
    override fun initView() {
        recordShow()
        binding.apply {
            modelLazy.onRemoveListener = RemoveNotifyItemLambda(this@NotifyContentFragment)
            cleanButton.setOnClickListener(NotifyAddClickListener(this@NotifyContentFragment))
            selectAllIcon.setOnClickListener(
                NotifySelectAllClickListener(this@NotifyContentFragment))
            adapter.onCountChanged = NotifySwitchLambda(this@NotifyContentFragment)
            titleBar.apply {
                setTitle(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 84))
                setBarBackground(R.color.notify_color)
                setClickListeners({
                    requireActivity().finish()
                }, {
                    val ctx = requireActivity()
                    navigate(ctx, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 247))
                })
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
            }.adapter = adapter
        }
        // Attaches the swipe handling once the layout manager and adapter are in place.
        ItemTouchHelper(modelLazy).attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Sends a single logged message through EventDispatcher each time initView runs.
     */
    private fun recordShow() {
        EventDispatcher.logMessage(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 194)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
