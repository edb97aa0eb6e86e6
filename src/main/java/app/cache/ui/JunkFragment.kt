/*
 * Shows the size of a list of media items taken from a shared registry, with Lottie animations for
 * each scene phase. A fragment-scoped JunkViewModel holds the items and publishes their size, and
 * sizeState updates the number and unit texts. The base class's mModel plays animations, runs the
 * task and carries the scene title and result text. The observeStart, observeCancel and observeEnd
 * hooks each set the size views' visibility, then start that phase's animation.
 */
package app.cache.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import app.R
import app.common.store.RouterRegistry as DataCache
import app.crypto.xor.StringDecoder
import app.crash.FragmentNavigator
import app.func.Consumer
import app.media.config.SceneBundle
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.ScenesViewModelFactory
import app.common.message.format.StringBuilderDecoder as DecodedStrings
import app.crypto.text.TextDecoder
import app.task.ui.TaskFragment
import app.ui.binding.JunkBinding
import app.util.text.FileUtils
import app.library.utils.text.span.SpanUtils.highlight
import app.func.MediaItem

class JunkFragment : LottieFragment<JunkBinding, ScenesViewModel>() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 215)
        }
    }

    /**
     * Receives the play flag from setPlaying; while null, the flag is dropped.
     */
    var visibilityListener: Consumer<Boolean>? = null

    /**
     * Built on first access and kept in this fragment's ViewModelStore, so later reads return the
     * same instance.
     */
    val sceneModel: JunkViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    override fun setPlaying(play: Boolean) {
        visibilityListener?.accept(play)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_junk

    // Shared with the hosting activity
    override val viewModel: ScenesViewModel get() =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        val cache = DataCache.instance
        val key = StringDecoder.decode(byteArrayOf(), 116)
        // The as? cast gives null when the key is absent or the value is not a List, so setItems
        // can receive null; element types are not checked at runtime.
        sceneModel.setItems(cache.get(key) as? List<MediaItem>)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        sceneModel.sizeState.observe(viewLifecycleOwner, object : Observer<Long> {
            override fun onChanged(size: Long) {
                // The size goes into two views, with the formatted number and its unit each in
                // their own text.
                mBinding.sizeText.text = FileUtils.formatSize(size)
                mBinding.unitText.text = FileUtils.getSizeUnit(size)
            }

        })
    }


    override fun initView() {
        val format = highlight(
            TextDecoder.decode(byteArrayOf(), 132),
            arrayOf(StringDecoder.decode(byteArrayOf(), 20)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 247))
        )
        mBinding.tipLayout.tipText.text = format
        mModel.visibilityState.observe(this, VisibilityObserver(this))
        //初始化标题显示
        mBinding.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        mBinding.toolbarLayout.toolbar.run {
            // The title comes from the activity-scoped scene state, and the navigation icon is
            // removed.
            title = mModel.sceneState.title
            setNavigationIcon(null)
        }
    }

    override fun observeCancel(ui: Consumer<Boolean>) {

        mBinding.sizeText.run {
            visibility = View.VISIBLE
        }
        mBinding.unitText.run {
            visibility = View.VISIBLE
        }
        mBinding.sizeDesc.run {
            visibility = View.VISIBLE
        }
        // The scan animation starts before the task runs. The callback plays the next animation
        // once count reaches index - 1: with index 5, count 4 plays it and count 3 does not.
        mModel.playScanAnimation(mBinding.lottieView, ui)
        val uiState: SceneBundle = sceneModel.createUiState()
        mModel.runTask(uiState) { index: Int, count: Int, _: Boolean ->
            if (count >= index - 1) {
                mModel.playAnimation(mBinding.lottieView, ui)
            }
        }
    }

    override fun observeStart(ui: Consumer<Boolean>) {
        mBinding.sizeText.run {
            visibility = View.GONE
        }
        mBinding.unitText.run {
            visibility = View.GONE
        }
        mBinding.sizeDesc.run {
            visibility = View.GONE
        }
        // The returned state is discarded here, unlike in observeCancel.
        sceneModel.createUiState()
        // TaskFragment is placed into task_layout with an empty tag.
        FragmentNavigator.showFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        mModel.playSceneAnimation(mBinding.lottieView, ui)
    }

    override fun observeEnd(ui: Consumer<Boolean>) {
        mBinding.sizeText.run {
            visibility = View.GONE
        }
        mBinding.unitText.run {
            visibility = View.GONE
        }
        mBinding.sizeDesc.run {
            visibility = View.GONE
        }
        // Number and unit are joined with no separator.
        val before = FileUtils.formatSize(sceneModel.total) + FileUtils.getSizeUnit(sceneModel.total)
        // resultText is set before playTaskAnimation, so it is ready when that animation starts.
        mModel.sceneState.resultText = if (ScenesManager.getInstance().isShowResult()) {
            val builder = StringBuilder()
            DecodedStrings.append(byteArrayOf(), 91, builder, before)
            DecodedStrings.build(byteArrayOf(), 152, builder)
        } else StringDecoder.decode(byteArrayOf(), 163)
        mModel.playTaskAnimation(mBinding.lottieView, ui)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
