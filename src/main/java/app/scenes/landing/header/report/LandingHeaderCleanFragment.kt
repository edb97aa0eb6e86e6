/*
 * Fills a landing header layout with the title and description of the current scene state, read
 * from a ScenesViewModel shared across the hosting activity.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.module.scenes.LayoutIds
import app.ui.binding.CleanLandingHeaderBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel

class LandingHeaderCleanFragment : BaseBindingFragment() {
    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_header_clean
    /**
     * Scoped to the activity, so this fragment reads the same ScenesViewModel instance as the
     * activity's other fragments.
     */
    override fun getViewModel(): BaseViewModel
        = ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        (mBinding as CleanLandingHeaderBinding).tvTitle.text = (mModel as ScenesViewModel).getSceneState().title
        (mBinding as CleanLandingHeaderBinding).tvDesc.text = (mModel as ScenesViewModel).getSceneState().description
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
