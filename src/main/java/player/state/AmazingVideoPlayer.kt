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
import com.google.android.exoplayer2.MediaItem as MediaEntry
import com.google.android.exoplayer2.Player as PlayerApi
import com.google.android.exoplayer2.SimpleExoPlayer as PlayerEngine
import com.google.android.exoplayer2.audio.AudioAttributes as AudioSettings
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as DefaultExtractors
import com.google.android.exoplayer2.source.ProgressiveMediaSource as ProgressiveSource
import com.google.android.exoplayer2.ui.PlayerView as AdContainer
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy as LoadErrorPolicy
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory as UriDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener as VideoSizeListener
import app.camera.image.ImageCacheAccess as TraceLog
import com.google.android.exoplayer2.util.Assertions as Checks
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.MutableLiveData as LiveValue
import arch.text.ByteCipher
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.PlayState
import java.util.Collections
import java.util.Objects

class AmazingVideoPlayer(
    private val context: Context,
    private var lifecycleOwner: LifecycleHost) {


    internal lateinit var exoPlayer: PlayerEngine
    internal lateinit var playerView: AdContainer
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
                    stateLiveData.setValue(PlayStateHolder(PlayState.BUFFERING))
                }
                // 准备就绪，首次就绪时把播放器视图加入容器
                3 -> {
                    if (!viewAttached) {
                        TraceLog.getInstance().record(Base64Decryptor.decrypt(byteArrayOf(), 22))
                        containerLayout.addView(playerView)
                        viewAttached = true
                    }
                    stateLiveData.setValue(PlayStateHolder(PlayState.READY))
                }
                // 空闲状态视为出错
                1 -> {
                    stateLiveData.setValue(PlayStateHolder(PlayState.ERROR))
                }
                // 播放结束
                4 -> {
                    stateLiveData.setValue(PlayStateHolder(PlayState.COMPLETE))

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
        exoPlayer = builder.build()
        playerView.useController = false
        playerView.player = exoPlayer
        exoPlayer.addVideoListener(videoSizeListener)
        exoPlayer.addListener(playerListener)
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
        val properties: MediaEntry.PlaybackProperties?
        val uriString: String?
        if (parse != null) {
            properties = MediaEntry.Builder().setUri(parse).setStreamKeys(streamKeys).setSubtitles(subtitles).build().playbackProperties
            uriString = parse.toString()
        } else {
            uriString = null
            properties = null
        }
        Objects.requireNonNull(uriString)
        Objects.requireNonNull(properties)
        val mediaSource = ProgressiveSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576).setTag(properties!!.tag).createMediaSource(properties.uri)

        // 替换播放列表为该媒体源
        exoPlayer.setMediaSource(mediaSource)

        // 设置默认音频属性
        val audioAttributes = AudioSettings.DEFAULT
        exoPlayer.setAudioAttributes(audioAttributes, true)
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.setRepeatMode(1)
        exoPlayer.prepare()
        lifecycleMethod.invoke(stateLiveData)
    }

    /**
     * 暂停播放器
     */
    fun pause() {
        exoPlayer.setPlayWhenReady(false)
        stateLiveData.setValue(PlayStateHolder(PlayState.PAUSE))
    }


}
