package app.networktest

import O000O00O.o0oO0Ooo.oOo00Oo
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.core.base.util.ToastUtil
import app.func.Consumer
import app.func.TriConsumer
import app.core.ext.fragment.FragmentUtil
import app.core.scenes.R
import app.core.scenes.databinding.NetworkTestBinding
import app.core.scenes.log.ScenesLog
import app.core.scenes.manager.network.monitor.SuspendNetwork
import app.core.scenes.model.TaskGroup
import app.core.scenes.model.TaskItem
import app.scenes.ui.ScenesViewModel
import app.scenes.ui.ScenesViewModelFactory
import app.task.ui.TaskFragment
import app.stat.sdk.api.event.EventReporter
import app.crypto.xor.StringDecoder
import app.util.text.FileUtils
import app.tools.kit.util.ext.helper.SpanUtils
import com.vellafen.sceneslib.ui.LottieFragment

/**
 * 网络测速
 */
class NetworkTestFragment : LottieFragment() {
    val networkModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        SuspendNetwork.getInstance().startRun()
    }

    override fun initObserver() {
        super.initObserver()
        // 监听网络连接信息
        SuspendNetwork.getInstance().connectInfo.observe(viewLifecycleOwner) {
            (mBinding as NetworkTestBinding).ip.text = it?.ip ?: ""
        }
        // 监听下载文件大小的变化
        networkModel.wifiState.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.code == 0) {
                    val value = it.data as Long? ?: 0L
                    val formatSize = FileUtils.formatSize(value)
                    val sizeUnit = FileUtils.getSizeUnit(value)
                    (mBinding as NetworkTestBinding).count.text = "$formatSize$sizeUnit${oOo00Oo.o0OoOO(byteArrayOf(), 126)}"
                    (mBinding as NetworkTestBinding).speed.text = StringDecoder.decode(byteArrayOf(), 233)
                    // 按已下载量计算动画进度
                    var speed = 19 * (if (value <= 26214400) value * 1.0F / 26214400 else 1.0F) + 33
                    val tag = oOo00Oo.o0OoOO(byteArrayOf(), 73)
                    val prefix = StringDecoder.decode(byteArrayOf(), 167)
                    val separator = oOo00Oo.o0OoOO(byteArrayOf(), 68)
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
        (mModel as ScenesViewModel).sceneEvent.observe(this, SceneEventObserver(this))
        (mBinding as NetworkTestBinding).include.layout.setBackgroundResource(android.R.color.transparent)
        (mBinding as NetworkTestBinding).include.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneState.title
            navigationIcon = null
        }
    }

    var playingListener: Consumer<Boolean>? = null
    override fun setPlaying(playing: Boolean) {
        val speed = networkModel.wifiState.value?.data as Long? ?: 0L
        val formatSize = FileUtils.formatSize(speed)
        val sizeUnit = FileUtils.getSizeUnit(speed)
        (mModel as ScenesViewModel).sceneState.setTitle("$formatSize$sizeUnit${StringDecoder.decode(byteArrayOf(), 157)}")
        // 按已下载量划分网络档位
        (mModel as ScenesViewModel).sceneState.setDescription(StringDecoder.decode(byteArrayOf(), 77)
            .plus(if (speed < 50 * 1024) StringDecoder.decode(byteArrayOf(), 173)
        else if (speed < 300 * 1024) StringDecoder.decode(byteArrayOf(), 27) else if (speed < 1024 * 1024) StringDecoder.decode(byteArrayOf(), 98) else if (speed < 1024 * 1024 * 10) StringDecoder.decode(byteArrayOf(), 61) else oOo00Oo.o0OoOO(byteArrayOf(), 153))
            .plus(oOo00Oo.o0OoOO(byteArrayOf(), 240)))
        (mModel as ScenesViewModel).sceneState.setTitle(speed.toString())
        (mModel as ScenesViewModel).sceneState.setDescription(networkModel.downloadManager.value.toString())
        playingListener?.accept(playing)
    }

    override fun observeCancel(playing: Consumer<Boolean?>) {
        (mBinding as NetworkTestBinding).lottie.apply {
            oOo00OoO()
            oOO0oo0.o0OOoOo0(0, 69)
        }
        val owner = viewLifecycleOwner
        val taskGroup = networkModel.run {
            speedProgress.oOO0oo0(0F)
            val suspendTasks = ArrayList<TaskItem>()
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 195), PrepareTestTask(this, null)))
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 124), SpeedTestTask(this, owner, null)))
            suspendTasks.add(TaskItem(oOo00Oo.o0OoOO(byteArrayOf(), 118), FinishTestTask(this, null)))
            TaskGroup(StringDecoder.decode(byteArrayOf(), 194), "", suspendTasks)
        }
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 168))
        networkModel.running = true
        (mBinding as NetworkTestBinding).task.visibility = View.VISIBLE
        FragmentUtil.addFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).startTasks(taskGroup, object : TriConsumer<Int, Int, Boolean> {
            override fun accept(t: Int?, v: Int?, w: Boolean?) {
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
                    playing.accept(true)
                }
            }
        })
    }

    override fun onDestroyView() {
        networkModel.apply {
            if (running) {
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 124))
            }
        }
        super.onDestroyView()
    }

    override fun observeStart(open: Consumer<Boolean?>) {
        (mModel as ScenesViewModel).loopSceneAnimation((mBinding as NetworkTestBinding).lottie, open)
    }

    override fun observeEnd(open: Consumer<Boolean?>) {
        open.accept(true)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }
}
