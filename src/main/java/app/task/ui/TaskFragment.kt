/*
 * Shows a scene bundle as a title, an optional second line and a list of entries. The view model
 * comes from the activity's scope, and its sceneEvents are observed for the lifetime of this
 * fragment's view. Each bundle fills both text views, attaches the shared adapter to the list the
 * first time it arrives, then replaces the adapter's data and redraws it.
 */
package app.task.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.module.scenes.R
import app.media.config.SuspendTask
import app.ui.binding.TextScaleRecyclerBinding
import app.scene.list.TaskAdapter
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import com.base.frame.core.app.ui.ItemTypeAdapter

class TaskFragment : BaseBindingFragment() {

    companion object {
        @JvmField
        val defaultPosition = 0
    }

    /**
     * Built on first access and reused by every later bundle; it renders SuspendTask items through
     * TaskAdapter.
     */
    val adapterLazy : Lazy<ItemTypeAdapter> = lazy {
        ItemTypeAdapter().apply {
            register(SuspendTask::class, TaskAdapter())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): BaseViewModel {
        // Scoped to requireActivity(), so this fragment gets the same ScenesViewModel instance as
        // anything else asking the activity's provider for it.
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        (getMModel() as ScenesViewModel).sceneEvents.observe(viewLifecycleOwner) { sceneBundle ->
            sceneBundle?.let {
                val binding = getMBinding() as TextScaleRecyclerBinding
                binding.titleView.text = it.title

                // The second line is only shown when there is text for it
                val link = it.link
                if (link.isEmpty()) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.text = link
                    binding.titleText.visibility = View.VISIBLE
                }

                val entries = it.entries
                (getMBinding() as TextScaleRecyclerBinding).itemList.run {
                    // Attaching only once keeps the same adapter instance across bundles instead
                    // of resetting the list each time.
                    if (this.adapter == null) {
                        this.adapter = this@TaskFragment.getAdapter()
                    }
                }

                // A null entry list empties the list rather than leaving the previous rows; the
                // full redraw follows because no per-item change is computed.
                getAdapter().setData(entries ?: emptyList())
                getAdapter().notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        (getMBinding() as TextScaleRecyclerBinding).itemList.run {
            this.layoutManager = LinearLayoutManager(this@TaskFragment.context)
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getAdapter(): ItemTypeAdapter {
        return adapterLazy.value
    }
}
