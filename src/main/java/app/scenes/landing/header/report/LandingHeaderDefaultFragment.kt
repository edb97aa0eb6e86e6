/*
 * Fills the default landing header layout with the current scene's title and description, taken
 * from the ScenesViewModel held at activity scope.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.module.scenes.LayoutIds
import app.ui.binding.DefaultLandingHeaderBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel

class LandingHeaderDefaultFragment : BaseBindingFragment() {
    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_header_default
    override fun getViewModel(): BaseViewModel
        = ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    /**
     * Relies on the base class having set mBinding and mModel before this runs; the casts throw if
     * the binding or the view model is of another type.
     */
    override fun initView() {
        (mBinding as DefaultLandingHeaderBinding).tvTitle.text = (mModel as ScenesViewModel).getSceneState().title
        (mBinding as DefaultLandingHeaderBinding).tvDesc.text = (mModel as ScenesViewModel).getSceneState().description
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
