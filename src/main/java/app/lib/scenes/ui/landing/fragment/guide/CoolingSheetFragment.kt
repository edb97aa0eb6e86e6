package app.lib.scenes.ui.landing.fragment.guide

import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.R
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

// The guide under a landing page: one button for each scene that the current scene offers next.
class CoolingSheetFragment : BaseBindingFragment() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_guide_list

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        val list = requireView().findViewById<LinearLayout>(R.id.guide_list)!!
        val scene = (mModel as ScenesViewModel).requireScene()
        for (id in scene.guideIds) {
            val next = ScenesManager.getInstance().getScene(id) ?: continue
            list.addView(Button(requireContext()).apply {
                text = next.config.title
                setOnClickListener {
                    if (next.startGuide(requireContext())) requireActivity().finish()
                }
            })
        }
    }

    override fun initData() {
    }
}
