/*
 * Header fragment for the one-key clean landing scene, inflating its own layout and sharing the
 * ScenesViewModel with the hosting activity. Its adapter is built lazily on first access: it maps
 * RouteEntry items to a NativeAdAdapter tied to the activity, with status callbacks sent to
 * AdStatusConsumer, which does nothing. initView and initData are empty, so the fragment binds no
 * data itself.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.ad.list.nativead.NativeAdAdapter
import app.route.model.RouteEntry
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter

class OneKeyCleanHeaderFragment : BaseBindingFragment() {
    private val adAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            register(
                RouteEntry::class,
                NativeAdAdapter(
                    requireActivity(),
                    AdStatusConsumer
                )
            )
        }
    }

    override fun getViewModel(): BaseViewModel? {
        // Shared with the hosting activity.
        return ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_one_key_clean
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
