/*
 * Shows a cool-down scene whose Lottie animation is driven by the activity-scoped ScenesViewModel,
 * while progress and task data come from an activity-scoped CoolDownViewModel. The start callback
 * shows the progress text, places a TaskFragment in the task area and plays the scene animation.
 * The cancel callback plays an animation and runs the task, then plays the finish animation at the
 * task's last step. The end callback hides the progress text and plays the task animation.
 */
package app.scenes.cooldown

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.library.utils.text.span.SpanUtils
import app.crash.FragmentNavigator
import app.modules.scenes.R
import app.modules.scenes.databinding.CoolDownBinding
import app.scenes.ui.AdViewModelFactory
import app.scenes.ui.ScenesViewModel
import app.task.ui.TaskFragment
import app.func.Consumer
import app.func.TriConsumer
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.ui.LottieFragment
import app.crypto.text.TextDecoder

class CoolDownFragment : LottieFragment<CoolDownBinding, ScenesViewModel>() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }

    /**
     * Passes the play state to loadingListener, and does nothing while no listener is set.
     */
    override fun setPlaying(isPlaying: Boolean) {
        loadingListener?.accept(isPlaying)
    }

    var loadingListener: Consumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_cool_down

    /**
     * This builds a provider on each access, but the same activity plus ViewModel class give back
     * one shared instance.
     */
    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(
            requireActivity(),
            AdViewModelFactory()
        ).get(ScenesViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Because the observer is tied to viewLifecycleOwner, it is removed with the view, so it
        // never writes to a destroyed binding.
        sharedViewModel.progress.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(process: Int?) {
                // A null progress value is shown as the text "null".
                mBinding.progressText.text = process.toString() + ""
            }
        })
    }

    override fun initView() {
        val description = SpanUtils.highlight(
            TextDecoder.decode(byteArrayOf(), 42),
            arrayOf(TextDecoder.decode(byteArrayOf(), 18)),
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 176))
        )
        mBinding.descriptionRow.descriptionView.text = description
        mModel.adLoaded.observe(this, VisibilityObserver(this))

        // Clears the nav background and the navigation icon, so the toolbar shows only the scene
        // title.
        mBinding.titleBar.navView.setBackgroundResource(android.R.color.transparent)
        mBinding.titleBar.toolbar.apply {
            title = mModel.sceneState.title
            navigationIcon = null
        }
    }

    override fun observeCancel(codeResult: Consumer<Boolean>) {
        mModel.playAnimation(mBinding.animationView, codeResult)
        mModel.runTask(sharedViewModel.getTaskData(), object : TriConsumer<Int, Int, Boolean> {
            override fun acceptTriple(total: Int, process: Int, allow: Boolean) {
                // Finish once the task has reached its last step
                if (process >= total - 1) {
                    // For example, with total 5 the finish animation starts once process reaches
                    // 4. With total 1 it starts at process 0.
                    mModel.playFinishAnimation(mBinding.animationView, codeResult)
                }
            }
        })
    }

    override fun observeStart(codeResult: Consumer<Boolean>) {
        mBinding.progressText.setVisibility(
            View.VISIBLE
        )
        val total = sharedViewModel.getTaskData()
        // The TaskFragment is added through childFragmentManager, so its lifecycle follows this
        // fragment.
        FragmentNavigator.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")

        mModel.playSceneAnimation(mBinding.animationView, codeResult)
    }

    override fun observeEnd(codeResult: Consumer<Boolean>) {
        mBinding.progressText.setVisibility(View.GONE)
        mModel.playTaskAnimation(mBinding.animationView, codeResult)
    }

    /**
     * Lazy creation calls requireActivity() on first use, so the first access must come after the
     * fragment is attached.
     */
    val sharedViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(CoolDownViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
