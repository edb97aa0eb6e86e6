/*
 * Runs a network test screen: on start it loads connection info and shows the IP, and
 * observeCancel builds a three-step task group on NetworkTestViewModel and hands it to the
 * activity-scoped ScenesViewModel to run. Download-size results arriving through delayResults
 * drive the size text and the Lottie progress, and setPlaying turns the latest size into the scene
 * title and description. The running flag is set when the tasks start and cleared in the
 * final-task callback, so onDestroyView can report a test left unfinished.
 */
package app.networktest

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.anim.overlay.ToastHelper as ToastUtil
import app.func.Consumer
import app.func.TriConsumer
import app.crash.FragmentNavigator as FragmentUtil
import app.core.scenes.R
import app.core.scenes.databinding.NetworkTestBinding
import app.base.util.Logger as ScenesLog
import app.manager.network.NetworkData as SuspendNetwork
import app.media.config.SceneBundle as TaskGroup
import app.media.config.SuspendTask as TaskItem
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.ScenesViewModelFactory
import app.task.ui.TaskFragment
import app.report.EventReporter
import app.crypto.xor.StringDecoder
import app.util.text.FileUtils
import app.library.utils.text.span.SpanUtils
import com.vellafen.sceneslib.ui.LottieFragment

/**
 * 网络测速
 */
class NetworkTestFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Scoped to this fragment, so its results and running flag live only as long as the fragment,
     * unlike the activity-scoped model below.
     */
    val networkModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    /**
     * Resolved from the activity on each access; ViewModelProvider returns the same cached
     * ScenesViewModel each time, shared with other fragments of that activity.
     */
    override val viewModel: BaseViewModel get() {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * Starts loading connection info; initObserver writes the resulting IP into the ip view, or an
     * empty string when it is null.
     */
    override fun initData() {
        super.initData()
        SuspendNetwork.getInstance().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // 监听网络连接信息
        SuspendNetwork.getInstance().connectInfo.observe(viewLifecycleOwner) {
            (mBinding as NetworkTestBinding).ip.text = it?.ip ?: ""
        }
        // 监听下载文件大小的变化
        networkModel.delayResults.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Code 0 marks a usable result; any other code only shows a toast and leaves the
                // views untouched.
                if (it.code == 0) {
                    // A null value is treated as zero bytes.
                    val value = it.value as Long? ?: 0L
                    val formatSize = FileUtils.formatSize(value)
                    val sizeUnit = FileUtils.getSizeUnit(value)
                    (mBinding as NetworkTestBinding).count.text = "$formatSize$sizeUnit${oOo00Oo.o0OoOO(byteArrayOf(), 126)}"
                    (mBinding as NetworkTestBinding).speed.text = StringDecoder.decode(byteArrayOf(), 233)
                    // 按已下载量计算动画进度
                    var speed = 19 * (if (value <= 26214400) value * 1.0F / 26214400 else 1.0F) + 33
                    val tag = oOo00Oo.o0OoOO(byteArrayOf(), 73)
                    val prefix = StringDecoder.decode(byteArrayOf(), 167)
                    val separator = oOo00Oo.o0OoOO(byteArrayOf(), 68)
                    // speed runs from 33 with nothing downloaded to 52 at 26214400 bytes or more,
                    // so dividing by 69, the last frame set in observeCancel, keeps progress
                    // between about 0.48 and 0.75. Example: 13107200 bytes gives ratio 0.5, speed
                    // 42.5, progress about 0.62.
                    val progress = speed / 69
                    ScenesLog.d(tag, prefix + speed + separator + progress)
                    (mBinding as NetworkTestBinding).lottie.progress = progress
                } else {
                    ToastUtil.show(StringDecoder.decode(byteArrayOf(), 58))
                }
            }
        })
    }

    override fun initView() {
        val spannable = SpanUtils.highlight(
            StringDecoder.decode(byteArrayOf(), 198),
            arrayOf(oOo00Oo.o0OoOO(byteArrayOf(), 183)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 141))
        )
        (mBinding as NetworkTestBinding).speed.text = StringDecoder.decode(byteArrayOf(), 152)
        (mBinding as NetworkTestBinding).header.flag.text = spannable
        (mModel as ScenesViewModel).adLoaded.observe(this, LoadingVisibilityObserver(this))
        (mBinding as NetworkTestBinding).include.layout.setBackgroundResource(android.R.color.transparent)
        (mBinding as NetworkTestBinding).include.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneState.title
            navigationIcon = null
        }
    }

    var playingListener: Consumer<Boolean>? = null
    val binding: NetworkTestBinding get() = mBinding as NetworkTestBinding
    override fun setPlaying(playing: Boolean) {
        // Reads the latest result even when its code was nonzero; with no result yet the size is
        // 0.
        val speed = networkModel.delayResults.value?.value as Long? ?: 0L
        val formatSize = FileUtils.formatSize(speed)
        // The tiers below split at 51200, 307200, 1048576 and 10485760 bytes; for example 500000
        // falls in the third branch and 20000000 in the last.
        val sizeUnit = FileUtils.getSizeUnit(speed)
        (mModel as ScenesViewModel).sceneState.title = "$formatSize$sizeUnit${StringDecoder.decode(byteArrayOf(), 157)}"
        // 按已下载量划分网络档位
        (mModel as ScenesViewModel).sceneState.description = (StringDecoder.decode(byteArrayOf(), 77)
            .plus(if (speed < 50 * 1024) StringDecoder.decode(byteArrayOf(), 173)
        else if (speed < 300 * 1024) StringDecoder.decode(byteArrayOf(), 27) else if (speed < 1024 * 1024) StringDecoder.decode(byteArrayOf(), 98) else if (speed < 1024 * 1024 * 10) StringDecoder.decode(byteArrayOf(), 61) else oOo00Oo.o0OoOO(byteArrayOf(), 153))
            .plus(oOo00Oo.o0OoOO(byteArrayOf(), 240)))
        (mModel as ScenesViewModel).sceneState.title = speed.toString()
        (mModel as ScenesViewModel).sceneState.description = networkModel.delayMs.value.toString()
        // Forwards the playing state to playingListener, if one has been set.
        playingListener?.accept(playing)
    }

    override fun observeCancel(playing: Consumer<Boolean>) {
        (mBinding as NetworkTestBinding).lottie.apply {
            cancelAnimation()
            // Limits playback to frames 0 through 69, the same 69 used as the progress divisor in
            // initObserver.
            setMinAndMaxFrame(0, 69)
        }
        val owner = viewLifecycleOwner
        val taskGroup = networkModel.run {
            // Resets speed progress to zero before the new run.
            speedProgress.setValue(0F)
            val suspendTasks = ArrayList<TaskItem>()
            // Each task callback gets the receiver model; the second also gets the view lifecycle
            // owner captured above.
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 195), TaskDataLambda1(this)))
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 124), TaskDataLambda2(this, owner)))
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 118), TaskDataLambda3(this)))
            TaskGroup(StringDecoder.decode(byteArrayOf(), 194), "", suspendTasks)
        }
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 168))
        // Set before the group starts; only the completion callback below clears it.
        networkModel.running = true
        (mBinding as NetworkTestBinding).task.visibility = View.VISIBLE
        // Shows TaskFragment in task_layout, inside the task view made visible just above.
        FragmentUtil.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).runTask(taskGroup, object : TriConsumer<Int, Int, Boolean> {
            // t and v are forced non-null, so a null count throws; with t = 3 the completion
            // branch runs once v is 2 or more.
            override fun acceptTriple(t: Int?, v: Int?, w: Boolean?) {
                ScenesLog.d(
                    oOo00Oo.o0OoOO(byteArrayOf(), 80),
                    oOo00Oo.o0OoOO(byteArrayOf(), 195) + t + oOo00Oo.o0OoOO(byteArrayOf(), 183) + v +
                        StringDecoder.decode(byteArrayOf(), 179) + w
                )
                // 最后一个任务完成后播放结束动画
                if (v!! >= t!! - 1) {
                    (mModel as ScenesViewModel).playAnimation((mBinding as NetworkTestBinding).lottie, playing)
                    networkModel.running =
                        false
                    // Signals completion to the caller after the end animation has been started.
                    playing.accept(true)
                }
            }
        })
    }

    override fun onDestroyView() {
        networkModel.apply {
            // Still running here means the view is being torn down before the last task completed.
            if (running) {
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 124))
            }
        }
        super.onDestroyView()
    }

    /**
     * Hands the Lottie view and the open callback to ScenesViewModel, which loops the scene
     * animation.
     */
    override fun observeStart(open: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loopSceneAnimation((mBinding as NetworkTestBinding).lottie, open)
    }

    override fun observeEnd(open: Consumer<Boolean>) {
        // Nothing has to finish at the end, so the callback is released at once with true.
        open.accept(true)
    }

    companion object {
        init {
            // Runs once when the class is loaded; the decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }
}
