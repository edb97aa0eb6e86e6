/*
 * Shows the items of an envelope landing scene in a vertical list, sorted. initData pulls the
 * items from the scene held by the activity-shared ScenesViewModel, and only an
 * EnvelopeSceneLanding scene supplies them. initView builds a fresh adapter that renders each
 * VersionedEntry with a HostDelayAdapter. It fills that adapter only if items are already set.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.cooling.ui.sheet.EnvelopeSceneLanding
import app.media.config.VersionedEntry
import app.scene.list.HostDelayAdapter
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.scenes.R
import app.scenes.databinding.ScenesFragmentLandingHeaderEnvelopeBinding

internal class EnvelopeHeaderFragment : BaseBindingFragment() {
    /**
     * Null until initData finds an envelope scene; other scene types leave it unchanged.
     */
    var items: List<VersionedEntry>? = null

    override fun getViewModel(): BaseViewModel? {
        // Shared with the hosting activity.
        return ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_envelope
    }

    override fun initView() {
        val binding = (mBinding as ScenesFragmentLandingHeaderEnvelopeBinding)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter for every created view.
        val hostAdapter by lazy {
            // The lazy block runs at its first use, when the adapter is attached below.
            ItemAdapter().apply {
                register(VersionedEntry::class, HostDelayAdapter().apply {
                    delayEnabled = true
                })
            }
        }
        binding.recyclerView.adapter = hostAdapter
        if (!items.isNullOrEmpty()) {
            // Sorting a copy leaves the scene's own list in its original order.
            val hostList = items!!.toMutableList()
            hostList.sort()
            hostAdapter.update(hostList)
        }
        // Runs even with no items, so the list is redrawn as empty.
        hostAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        val scene = (mModel as ScenesViewModel).requireScene()
        if (scene is EnvelopeSceneLanding) {
            items = scene.items
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
