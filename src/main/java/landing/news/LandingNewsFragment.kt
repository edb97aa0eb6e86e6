/*
 * Shows a scenes landing page whose style is picked at random, once per fragment instance, from
 * the styles that are currently available. The page fills its content area with the scene's
 * landing and its header with the scene's guide, using the same style for both. Leaving through
 * the toolbar's navigation button or the back key runs the same three steps in order: log an
 * analytics event built from the current scene, navigate to a route, then finish the host
 * activity.
 */
package landing.news

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.common.util.view.theme.resource.ActionHandler
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.module.scenes.LayoutIds
import app.ui.binding.AppBarBaseBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.routing.framework.launcher.api.RouterCore
import app.lifecycle2.EventDispatcher
import app.lifecycle2.AppProxy
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingNewsFragment : BaseBindingFragment() {

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 249)
        }

        // Reports leaving the landing page together with the guide state of the current scene.
        private fun trackLandingClick(fragment: LandingNewsFragment) {
            // The scene is read from the shared view model each time, so the event reflects the
            // scene active at exit.
            val scene = (fragment.mModel as ScenesViewModel).requireScene()
            val config = scene.config
            val data: MutableMap<String, String> = HashMap()

            var guides = ""
            // Each guide name is followed by "+", so ids named "A" and "B" give "A+B+". An empty
            // guide list gives "".
            for (id in scene.guideIds) {
                guides += scene.nameForId(id) + "+"
            }

            // Only codes 201 and 202 add a guide entry, and only 201 records the joined names. Any
            // other code adds nothing here.
            when (scene.guideCode) {
                201 -> {
                    data[o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 73)] = guides
                }
                202 -> {
                    data[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 248)] =
                        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 119)
                }
            }
            data[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 1)] = config.group
            data[o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 182)] =
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 217)

            EventDispatcher.logEvent(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 46),
                data
            )

        }
    }


    private val landingStyle:ScenesLandingStyle
    /**
     * If speed and clean are available and the check is disabled, the list is [SPEED, CLEAN] and
     * one is picked at random. An empty list falls back to DEFAULT.
     */
    init {
        val list = arrayListOf<ScenesLandingStyle>()
        val scenesManager = ScenesManager
        if(scenesManager.get().isSpeedAvailable()) {
            list.add(ScenesLandingStyle.SPEED)
        }
        if(scenesManager.get().isCleanAvailable()){
            list.add(ScenesLandingStyle.CLEAN)
        }
        if(!AppProxy.isCheckDisabled()){
            list.add(ScenesLandingStyle.NEWS)
        }
        landingStyle = list.randomOrNull() ?: ScenesLandingStyle.DEFAULT
    }


    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_landing_news
    }

    override fun getViewModel(): BaseViewModel {
        // The view model is scoped to the activity's store, so this fragment shares one
        // ScenesViewModel with the activity.
        return ViewModelProvider(
            this.requireActivity().viewModelStore,
            AdViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    override fun initView() {
        activity?.also {
            it.onBackPressedDispatcher.addCallback(BackPressedCallback())
        }
        val binding = mBinding as AppBarBaseBinding
        val statusBar = binding.toolbarPhoto.statusBar
        statusBar.setBackgroundResource(ActionHandler.getBackgroundRes(requireContext()))

        val toolbar = binding.toolbarPhoto.toolbar
        toolbar.title = (mModel as ScenesViewModel).getSceneState().group
        toolbar.setNavigationOnClickListener {
            // The event is logged before the activity finishes, while the scene is still
            // reachable.
            trackLandingClick(this)
            RouterCore.getInstance().build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 240)).navigation()
            requireActivity().finish()
        }


        val scene = (mModel as ScenesViewModel).requireScene()
        // The landing goes into the content layout and the guide into the header layout, both with
        // the style chosen at construction.
        scene.showLanding(requireActivity(), binding.contentLayout,landingStyle)

        val sceneGuide = (mModel as ScenesViewModel).requireScene()
        sceneGuide.showGuide(requireActivity(), binding.headerLayout,landingStyle)
    }

    override fun initData() {

    }

    inner class BackPressedCallback() : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Mirrors the toolbar navigation: log, route, then finish.
            trackLandingClick(this@LandingNewsFragment)
            RouterCore.getInstance().build(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 177)).navigation()
            requireActivity().finish()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
