/*
 * Shows a speed-scene landing header: it starts an animation, copies the scene's title and
 * description from the activity-scoped ScenesViewModel, and for one scene type may enlarge the
 * header. All the work happens in initView, which expects mBinding and mModel to be set already.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.module.scenes.LayoutIds
import app.ui.binding.SpeedLandingHeaderBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.util.text.codec.StringCodec
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingHeaderSpeedFragment : BaseBindingFragment() {
    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_landing_header_speed
    override fun getViewModel(): BaseViewModel
        = ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    /**
     * The animation source is decoded at runtime by StringCodec; speed and repeat count are set
     * before playAnimation so the first run uses them.
     */
    override fun initView() {
        (mBinding as SpeedLandingHeaderBinding).lottieView.setAnimation(StringCodec.decode(byteArrayOf(), 105))
        (mBinding as SpeedLandingHeaderBinding).lottieView.setSpeed(1f)
        (mBinding as SpeedLandingHeaderBinding).lottieView.setRepeatCount(1)
        (mBinding as SpeedLandingHeaderBinding).lottieView.playAnimation()
        (mBinding as SpeedLandingHeaderBinding).tvTitle.text = (mModel as ScenesViewModel).getSceneState().title
        (mBinding as SpeedLandingHeaderBinding).tvDesc.text = (mModel as ScenesViewModel).getSceneState().description

        // Both conditions must hold, scene type 10 and the ScenesManager flag; otherwise the
        // header keeps the height given by the layout.
        if((mModel as ScenesViewModel).getSceneState().type==10 && ScenesManager.instance.shouldEnlargeHeader()){
            // Give the header a fixed pixel height for this scene type
            val layoutParams = (mBinding as SpeedLandingHeaderBinding).headerLayout.layoutParams
            // Raw pixels with no density conversion, so the header's visible size differs between
            // screens.
            layoutParams.height=300
            (mBinding as SpeedLandingHeaderBinding).headerLayout.layoutParams = layoutParams
            (mBinding as SpeedLandingHeaderBinding).headerLayout.requestLayout()
        }

    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
