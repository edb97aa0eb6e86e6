/*
 * Handles a tap on a guide in the landing list. It logs one event with the current scene state's
 * name, then a second event describing the scene's guides and config group, and only then starts
 * the tapped guide.
 */
package app.scenes.landing.content

import android.view.View
import scenes.landing.guide.SceneGuide
import app.lifecycle2.EventDispatcher
import app.scenes.ui.ScenesViewModel
import app.strings.calls.impl.StringCalls as OutlineHelpers
import app.support.codec.ByteCodec
import app.ui.base.BaseRecyclerAdapter
import core.TextCodec
import java.util.HashMap

class LandingItemClickListener constructor(val owner: LandingContentOwner) : BaseRecyclerAdapter.ItemClickListener<SceneGuide> {

    override fun onItemClick(rv: View?, position: Int, item: SceneGuide?) {
        val  viewModel = owner.fragment.mModel as ScenesViewModel
        val sceneName = viewModel.getSceneState().name
        val clickParams = OutlineHelpers.eventParamsOf(byteArrayOf(), 7, sceneName)
        clickParams.put(TextCodec.decode(byteArrayOf(), 220), sceneName)
        val dispatcher = EventDispatcher.instance
        OutlineHelpers.logEvent(byteArrayOf(), 144, dispatcher, clickParams)

        val scene = (owner.fragment.mModel as ScenesViewModel)
            .requireScene()

        val group = scene
            .config


        val params = HashMap<String, String>()
        var scds = ""
        // Each guide name is followed by "+", so names A and B give "A+B+" with a trailing plus,
        // and an empty list leaves scds empty.
        for (s in scene.guideIds) {
            scds += "${scene.nameForId(s)}+"
        }

        // Code 201 adds the joined names, code 202 adds a fixed decoded value, and any other code
        // adds neither.
        when (scene.guideCode) {
            201 -> params[TextCodec.decode(byteArrayOf(), 242)] =
                scds
            202 -> params[ByteCodec.decode(byteArrayOf(), 42)] =
                TextCodec.decode(byteArrayOf(), 10)
        }
        params[ByteCodec.decode(byteArrayOf(), 51)] = group.group
        // position indexes guideIds directly, so it must be inside that list's range or the lookup
        // throws.
        params[TextCodec.decode(byteArrayOf(), 25)] = scene.nameForId(scene.guideIds[position])
        EventDispatcher.instance.logEvent(ByteCodec.decode(byteArrayOf(), 72), params)

        // The guide starts only after both events are logged.
        item!!.startGuide( owner.fragment.requireContext())


    }
}
