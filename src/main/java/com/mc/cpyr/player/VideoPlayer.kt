package com.mc.cpyr.player

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.module_player.PlayState
import player.state.PlayStateHolder

/**
 * Plays one video at a time in the container it is given, muted and looping, for the wallpaper detail's pages; its
 * state goes out as [PlayStateHolder]s through the live data that [play] hands to its caller. It stops when
 * [owner] is destroyed.
 */
class VideoPlayer(private val context: Context, private val owner: LifecycleOwner) {

    private var videoView: VideoView? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    fun play(container: FrameLayout, url: String, listener: (MutableLiveData<*>) -> Unit) {
        stop()
        val state = MutableLiveData<PlayStateHolder>()
        listener(state)
        state.value = PlayStateHolder(PlayState.BUFFERING)
        val view = VideoView(context)
        view.setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
            state.value = PlayStateHolder(PlayState.READY)
            view.start()
            state.value = PlayStateHolder(PlayState.PLAYING)
        }
        view.setOnCompletionListener { state.value = PlayStateHolder(PlayState.COMPLETE) }
        view.setOnErrorListener { _, _, _ ->
            state.value = PlayStateHolder(PlayState.ERROR)
            true
        }
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoView = view
        view.setVideoURI(Uri.parse(url))
    }

    fun stop() {
        val view = videoView ?: return
        videoView = null
        view.stopPlayback()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
