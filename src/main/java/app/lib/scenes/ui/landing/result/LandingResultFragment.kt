package app.lib.scenes.ui.landing.result

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.R
import app.func.Consumer
import app.func.TriConsumer
import app.media.config.SceneBundle
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.base.BaseBindingFragment
import app.ui.base2.BaseViewModel

// Runs the current scene's steps one after another, listing each with its state, then tells the callback.
class LandingResultFragment : BaseBindingFragment() {

    var callback: Consumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_result

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    private val model get() = mModel as ScenesViewModel

    override fun initView() {
    }

    override fun initObserver() {
        model.sceneEvents.observe(viewLifecycleOwner) { showSteps(it) }
    }

    override fun initData() {
        model.runTask(model.requireScene().getHost(), TriConsumer { count, index, _ ->
            if (index >= count - 1 && isAdded) callback?.accept(true)
        })
    }

    private fun showSteps(bundle: SceneBundle?) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.scene_title)!!.text = bundle?.title
        val list = root.findViewById<LinearLayout>(R.id.task_list)!!
        list.removeAllViews()
        for (task in bundle?.entries.orEmpty()) {
            list.addView(TextView(requireContext()).apply {
                text = task.name + "  " + STATE_MARKS.getOrElse(task.state) { "" }
            })
        }
    }

    companion object {
        // state 1 waiting, 2 running, 3 done
        private val STATE_MARKS = listOf("", "…", "⟳", "✓")
    }
}
