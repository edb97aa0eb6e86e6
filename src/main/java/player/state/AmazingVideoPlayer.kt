package player.state

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.crypto.text.TextHelpers
import app.crypto.xor.Base64Decryptor
import app.media.playback.InternalPlayer
import app.media.playback.MediaEntry
import app.media.playback.PlayerApi
import app.media.playback.PlayerEngine
import app.media.playback.PlayerImpl
import app.media.playback.SourceList
import app.media.playback.SourcesTimeline
import app.media.playback.TimeUnits
import app.media.playback.analytics.AudioAttributesEvent
import app.media.playback.audio.AudioSettings
import app.media.playback.extractor.DefaultExtractors
import app.media.playback.source.PlayableSource
import app.media.playback.source.ProgressiveSource
import app.media.playback.ui.AdContainer
import app.media.playback.upstream.LoadErrorPolicy
import app.media.playback.upstream.UriDataSourceFactory
import app.media.playback.util.Utils
import app.media.playback.video.VideoSizeListener
import app.player.trace.TraceLog
import app.support.Checks
import arch.lifecycle.LifecycleHost
import arch.lifecycle.LiveValue
import arch.text.ByteCipher
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.PlayState
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

class AmazingVideoPlayer(
    private val context: Context,
    private var lifecycleOwner: LifecycleHost) {


    private lateinit var exoPlayer: PlayerEngine
    private lateinit var playerView: AdContainer
    private lateinit var containerLayout: FrameLayout
    private var viewAttached = false // 标记播放器视图是否已添加

    val stateLiveData = LiveValue<PlayStateHolder>()

    private val videoSizeListener: VideoSizeListener = object : VideoSizeListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            val aspectRatio = width / height
            val tag = Base64Decryptor.decrypt(byteArrayOf(), 220)
            val builder = StringBuilder()
            TextHelpers.appendValue(byteArrayOf(), 94, builder, width)
            TextHelpers.appendSecondValue(byteArrayOf(), 164, builder, height)
            Log.i(tag, builder.append(ByteCipher.decode(byteArrayOf(), 167)).append(aspectRatio).toString())
            val screenTag = ByteCipher.decode(byteArrayOf(), 48)
            val screenBuilder = StringBuilder()
                .append(Base64Decryptor.decrypt(byteArrayOf(), 233))
            val resources = context.resources
            val sizeBuilder = screenBuilder.append(TextHelpers.displayMetricsOf(byteArrayOf(), 225,
                resources).widthPixels)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 254))
            TextHelpers.appendAndLog(sizeBuilder,
                context.resources.displayMetrics.heightPixels, screenTag)
            playerView.resizeMode = if (width > height) {
                1
            } else {
                2
            }
        }
    }

    private val playerListener: PlayerApi.EventListener = object : PlayerApi.EventListener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(ByteCipher.decode(byteArrayOf(), 246), ByteCipher.decode(byteArrayOf(), 166) + playbackState)
            when (playbackState) {
                // 缓冲中
                2 -> {
                    stateLiveData.update(PlayStateHolder(PlayState.BUFFERING))
                }
                // 准备就绪，首次就绪时把播放器视图加入容器
                3 -> {
                    if (!viewAttached) {
                        TraceLog.getInstance().record(Base64Decryptor.decrypt(byteArrayOf(), 22))
                        containerLayout.addView(playerView)
                        viewAttached = true
                    }
                    stateLiveData.update(PlayStateHolder(PlayState.READY))
                }
                // 空闲状态视为出错
                1 -> {
                    stateLiveData.update(PlayStateHolder(PlayState.ERROR))
                }
                // 播放结束
                4 -> {
                    stateLiveData.update(PlayStateHolder(PlayState.COMPLETE))

                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.i(ByteCipher.decode(byteArrayOf(), 79), ByteCipher.decode(byteArrayOf(), 150) + playWhenReady)
        }
    }

    init {
        playerView = AdContainer(context)
        val builder = PlayerEngine.Builder(context)
        Checks.checkState(!builder.buildCalled)
        builder.buildCalled = true
        exoPlayer = PlayerEngine(builder)
        playerView.useController = false
        playerView.player = exoPlayer
        exoPlayer.addVideoSizeListener(videoSizeListener)
        exoPlayer.addEventListener(playerListener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pause()
            }
        })
    }

    /**
     * 播放指定 URL
     */
    fun play(containerLayout: FrameLayout,url: String,  lifecycleMethod: (LiveValue<PlayStateHolder>)->Unit) {
        this.containerLayout = containerLayout

        TraceLog.getInstance().record(Base64Decryptor.decrypt(byteArrayOf(), 70))
        val parent = playerView.parent
        if (parent != null) {
            val parentView = parent as ViewGroup
            val index = parentView.indexOfChild(playerView)
            if (index >= 0) {
                parentView.removeViewAt(index)
                this.viewAttached = false
            }
        }
        playerView.player = exoPlayer

        // 构建媒体源
        val dataSourceFactory = UriDataSourceFactory(context)
        val extractorsFactory = DefaultExtractors()
        val loadErrorPolicy = LoadErrorPolicy()
        val parse = Uri.parse(url)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        val streamKeys: List<Nothing> = Collections.emptyList()
        val subtitles: List<Nothing> = Collections.emptyList()
        Checks.checkState(true)
        val properties: MediaEntry.Properties?
        val uriString: String?
        if (parse != null) {
            properties = MediaEntry.Properties(parse, null, null, null, streamKeys, null, subtitles, null, null)
            uriString = parse.toString()
        } else {
            uriString = null
            properties = null
        }
        Objects.requireNonNull(uriString)
        Objects.requireNonNull(properties)
        val mediaSource = ProgressiveSource(properties!!.uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576,
            properties.tag, null)

        // 替换播放列表为该媒体源
        exoPlayer.checkThread()
        Objects.requireNonNull(exoPlayer.analytics)
        val impl = exoPlayer.impl
        Objects.requireNonNull(impl)
        val sources: List<PlayableSource> = Collections.singletonList(mediaSource)
        impl.currentWindowIndexInternal()
        impl.getCurrentPosition()
        impl.pendingOperationAcks++
        if (!impl.holderSnapshots.isEmpty()) {
            impl.removeHolders(0, impl.holderSnapshots.size)
        }
        val holders = ArrayList<SourceList.Holder>()
        for (i in sources.indices) {
            val holder = SourceList.Holder(sources[i], impl.useLazyPreparation)
            holders.add(holder)
            impl.holderSnapshots.add(i + 0, PlayerImpl.HolderSnapshot(holder.uid, holder.source.timeline))
        }
        val shuffleOrder = impl.shuffleOrder.cloneAndInsert(0, holders.size)
        impl.shuffleOrder = shuffleOrder
        val timeline = SourcesTimeline(impl.holderSnapshots, shuffleOrder)
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        val firstWindowIndex = timeline.firstWindowIndex(impl.shuffleModeEnabled)
        val maskedInfo = impl.maskTimeline(impl.playbackInfo, timeline,
            impl.periodPositionFor(timeline, firstWindowIndex, -9223372036854775807L))
        var playbackState = maskedInfo.playbackState
        if (firstWindowIndex != -1 && playbackState != 1) {
            playbackState = if (!timeline.isEmpty() && firstWindowIndex < timeline.windowCount) {
                2
            } else {
                4
            }
        }
        val updatedInfo = maskedInfo.withPlaybackState(playbackState)
        val internalPlayer = impl.internalPlayer
        val startPositionUs = TimeUnits.msToUs(-9223372036854775807L)
        val currentShuffleOrder = impl.shuffleOrder
        internalPlayer.handler.obtainMessage(17,
            InternalPlayer.SourceListUpdate(holders, currentShuffleOrder, firstWindowIndex, startPositionUs, null)).sendToTarget()
        impl.updatePlaybackInfo(updatedInfo, false, 4, 0, 1, false)

        // 设置默认音频属性
        val audioAttributes = AudioSettings.DEFAULT
        exoPlayer.checkThread()
        if (!exoPlayer.released) {
            if (!Utils.areEqual(exoPlayer.audioAttributes, audioAttributes)) {
                exoPlayer.audioAttributes = audioAttributes
                exoPlayer.sendToRenderers(1, 3, audioAttributes)
                exoPlayer.volumeManager.setStreamType(Utils.streamTypeForUsage(1))
                val analytics = exoPlayer.analytics
                val eventTime = analytics.readingEventTime()
                val event = AudioAttributesEvent(eventTime, audioAttributes)
                analytics.eventTimes.put(1016, eventTime)
                val listeners = analytics.listeners
                listeners.queue(1016, event)
                listeners.flush()
                for (listener in exoPlayer.audioListeners) {
                    listener.onAudioAttributesChanged()
                }
            }
            exoPlayer.audioFocus.setAudioAttributes(audioAttributes)
            val playWhenReady = exoPlayer.getPlayWhenReady()
            val focusResult = exoPlayer.audioFocus.updateFocus(playWhenReady, exoPlayer.getPlaybackState())
            exoPlayer.updatePlayWhenReady(playWhenReady, focusResult,
                PlayerEngine.playWhenReadyChangeReason(playWhenReady, focusResult))
        }
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.checkThread()
        exoPlayer.impl.setRepeatMode(1)
        exoPlayer.prepare()
        lifecycleMethod.invoke(stateLiveData)
    }

    /**
     * 暂停播放器
     */
    fun pause() {
        exoPlayer.setPlayWhenReady(false)
        stateLiveData.update(PlayStateHolder(PlayState.PAUSE))
    }


}
