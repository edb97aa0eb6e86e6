/*
 * Wraps one ExoPlayer instance and its PlayerView so a caller can play a progressive media URL
 * inside a given FrameLayout and follow playback through stateLiveData. The constructor builds the
 * player and view, attaches the size and state listeners, and registers a lifecycle observer that
 * pauses on ON_PAUSE. play() detaches the view from any earlier parent, builds a media source from
 * the URL, starts looping playback and hands stateLiveData to the caller's callback. The view
 * joins the new container only when the player first reports ready, so containerLayout and
 * viewAttached are shared between play() and the state listener, and play() must run before any
 * ready event.
 */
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
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import app.camera.image.ImageCacheAccess as TraceLog
import com.google.android.exoplayer2.util.Assertions
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import arch.text.ByteCipher
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.PlayState
import java.util.Collections
import java.util.Objects

class AmazingVideoPlayer(
    private val context: Context,
    private var lifecycleOwner: LifecycleOwner) {


    internal lateinit var exoPlayer: SimpleExoPlayer
    internal lateinit var playerView: PlayerView
    private lateinit var containerLayout: FrameLayout
    /**
     * Set true right after the first ready event adds playerView, and reset by play() when the
     * view is pulled from an old parent; it keeps addView from running twice, which Android
     * rejects for a view that already has a parent.
     */
    private var viewAttached = false // 标记播放器视图是否已添加

    /**
     * Written with setValue, which LiveData only accepts on the main thread, so the listeners and
     * pause() must run there.
     */
    val stateLiveData = MutableLiveData<PlayStateHolder>()

    private val videoSizeListener: VideoListener = object : VideoListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // Float division, so 1920x1080 gives about 1.78; the ratio is only logged, and a zero
            // height would give Infinity or NaN without failing.
            val aspectRatio = width.toFloat() / height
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
            // Landscape frames get mode 1 and portrait or square frames get mode 2, e.g. 1280x720
            // gives 1 and 720x720 gives 2.
            playerView.resizeMode = if (width > height) {
                1
            } else {
                2
            }
        }
    }

    private val playerListener: Player.EventListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(ByteCipher.decode(byteArrayOf(), 246), ByteCipher.decode(byteArrayOf(), 166) + playbackState)
            // Any other state value falls through without touching stateLiveData.
            when (playbackState) {
                // 缓冲中
                2 -> {
                    stateLiveData.setValue(PlayStateHolder(PlayState.BUFFERING))
                }
                // 准备就绪，首次就绪时把播放器视图加入容器
                3 -> {
                    // Ready can repeat after each buffering spell, so the flag limits addView to
                    // the first one per play() call.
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

        // Only logs playWhenReady; all LiveData updates come from onPlaybackStateChanged.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.i(ByteCipher.decode(byteArrayOf(), 79), ByteCipher.decode(byteArrayOf(), 150) + playWhenReady)
        }
    }

    init {
        playerView = PlayerView(context)
        val builder = SimpleExoPlayer.Builder(context)
        exoPlayer = builder.build()
        // With the controller hidden, playback changes only through play(), pause() and the
        // lifecycle observer.
        playerView.useController = false
        playerView.player = exoPlayer
        exoPlayer.addVideoListener(videoSizeListener)
        exoPlayer.addListener(playerListener)
        // Pausing the owner also posts PAUSE to stateLiveData, since pause() does both.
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
    fun play(containerLayout: FrameLayout,url: String,  lifecycleMethod: (MutableLiveData<PlayStateHolder>)->Unit) {
        // Kept for the state listener, which adds playerView here once the player is ready.
        this.containerLayout = containerLayout

        TraceLog.getInstance().record(Base64Decryptor.decrypt(byteArrayOf(), 70))
        // Removal goes by index in the old parent, and viewAttached is cleared so the next ready
        // event adds the view to the new container.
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
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        val parse = Uri.parse(url)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        val streamKeys: List<Nothing> = Collections.emptyList()
        val subtitles: List<Nothing> = Collections.emptyList()
        Assertions.checkState(true)
        val properties: MediaItem.PlaybackProperties?
        val uriString: String?
        if (parse != null) {
            properties = MediaItem.Builder().setUri(parse).setStreamKeys(streamKeys).setSubtitles(subtitles).build().playbackProperties
            uriString = parse.toString()
        } else {
            uriString = null
            properties = null
        }
        Objects.requireNonNull(uriString)
        Objects.requireNonNull(properties)
        // Progressive source with a 1048576-byte (1 MiB) continue-loading check interval; its tag
        // and URI come from the MediaItem built above.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576).setTag(properties!!.tag).createMediaSource(properties.uri)

        // 替换播放列表为该媒体源
        exoPlayer.setMediaSource(mediaSource)

        // 设置默认音频属性
        val audioAttributes = AudioAttributes.DEFAULT
        // The true flag lets the player manage audio focus itself.
        exoPlayer.setAudioAttributes(audioAttributes, true)
        exoPlayer.setPlayWhenReady(true)
        // Mode 1 repeats the single item, so the ended state and its COMPLETE value are not
        // expected while this stays set.
        exoPlayer.setRepeatMode(1)
        exoPlayer.prepare()
        // The callback runs after prepare(), so it can start observing before the first buffering
        // or ready update arrives.
        lifecycleMethod.invoke(stateLiveData)
    }

    /**
     * 暂停播放器
     */
    fun pause() {
        // Keeps the current position; PAUSE is posted even when the player was already paused.
        exoPlayer.setPlayWhenReady(false)
        stateLiveData.setValue(PlayStateHolder(PlayState.PAUSE))
    }


}
