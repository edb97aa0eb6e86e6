/*
 * Drives a scene's animation from the lifecycle hooks of the Lottie base fragment and hands each
 * hook's callback on to ScenesViewModel. The view model is scoped to the activity, so this
 * fragment shares its scene state with the activity's other fragments. initView fills the hint
 * text and toolbar, and it starts watching adLoaded. observeStart shows either a status line or an
 * embedded TaskFragment, depending on whether the scene has a host, and then plays the scene
 * animation. observeEnd plays the task animation, and observeCancel loops the scene while the
 * host's task runs.
 */
package scenes.anim

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.crash.FragmentNavigator
import app.R.layout as LayoutIds
import app.R.id as ViewIds
import app.ui.binding.SceneAnimBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.task.ui.TaskFragment
import app.func.Consumer
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.library.utils.text.span.SpanUtils.highlight
import com.vellafen.sceneslib.ui.LottieFragment

class SceneAnimFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * setPlaying forwards to this callback, and nothing happens while it is null.
     */
    var playCallback: Consumer<Boolean?>? = null

    override fun setPlaying(playing: Boolean) {
        playCallback?.accept(playing)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_scenes_anim
    }

    /**
     * A new provider is built on each read, but the activity scope returns the same
     * ScenesViewModel every time, which the mModel casts below rely on.
     */
    override val viewModel: BaseViewModel get() {
        return ViewModelProvider(
            requireActivity(),
            AdViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val description = highlight(
            oOo00Oo.o0OoOO(byteArrayOf(),214),
            arrayOf(),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(),216))
        )
        bindingOf().hint.descriptionText.text = description

        (mModel as ScenesViewModel).adLoaded.observe(viewLifecycleOwner, VisibilityObserver(this))

        with(bindingOf().toolbarLayout.backView) {
            setBackgroundResource(android.R.color.transparent)
        }

        with(bindingOf().toolbarLayout.toolbar) {
            title = (mModel as ScenesViewModel).sceneState.title
            navigationIcon = null
        }
    }

    override fun observeStart(callback: Consumer<Boolean>) {
        // A scene without a host cannot run a task, so only the status line is shown and the task
        // container is hidden.
        if ((mModel as ScenesViewModel).requireScene().getHost() == null) {
            bindingOf().statusText.visibility = View.VISIBLE
            bindingOf().taskContainer.visibility = View.GONE
            bindingOf().statusText.text =
                StringDecoder.builderFor(byteArrayOf(),86, bindingOf().statusText).append((mModel as ScenesViewModel).sceneState.title)
                    .append('中').toString()
        } else {
            bindingOf().statusText.visibility = View.GONE
            bindingOf().taskContainer.visibility = View.VISIBLE

            // TaskFragment is placed into task_layout through the child manager with an empty tag,
            // so it follows this fragment's lifecycle.
            FragmentNavigator.showFragment(childFragmentManager, TaskFragment(), ViewIds.task_layout, "")
        }

        (mModel as ScenesViewModel)
            .playSceneAnimation(bindingOf().animationView, callback)

    }

    override fun observeEnd(callback: Consumer<Boolean>) {
        bindingOf().statusText.text =
            StringDecoder.builderFor(byteArrayOf(),163, bindingOf().statusText).append((mModel as ScenesViewModel).sceneState.title)
                .append(oOo00Oo.o0OoOO(byteArrayOf(),175))
                .toString()
        (mModel as ScenesViewModel).playTaskAnimation(bindingOf().animationView, callback)
    }

    /**
     * The lambda's null-asserts throw if taskId or count arrives null. For example, with taskId 5
     * the next animation starts once count reaches 4.
     */
    override fun observeCancel(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loopSceneAnimation(bindingOf().animationView, callback)

        (mModel as ScenesViewModel).runTask((mModel as ScenesViewModel).requireScene().getHost(),
            { taskId: Int?, count: Int?, idle: Boolean? ->
                // play the next animation once progress reaches the last step
                if (count!! >= taskId!! - 1) {
                    (mModel as ScenesViewModel).playAnimation(
                        bindingOf().animationView,
                        callback
                    )
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The cast holds only while the view exists, between view creation and onDestroyView.
     */
    fun bindingOf(): SceneAnimBinding {
        return mBinding as SceneAnimBinding
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance is used.
         */
        init {
            oOo00Oo.o0OoOO(byteArrayOf(),88)
        }
    }
}
