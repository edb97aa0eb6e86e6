/*
 * Ties an AmazingVideoPlayer to a lifecycle: resume restarts playback, pause stops it, and destroy
 * tears the player down. On resume and pause it also passes the event to a spherical video surface
 * when one is in use. Resume and destroy push a new PlayStateHolder into the player's LiveData, so
 * observers see PLAYING or COMPLETE.
 */
package com.mc.cpyr.module_player

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import player.state.AmazingVideoPlayer
import player.state.PlayStateHolder
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

/**
 * 监听生命周期，自动管理播放状态
 */
internal class AmazingVideoPlayerLifecycleObserver(private val player: AmazingVideoPlayer) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val playerView = player.playerView.videoSurfaceView
                // GL-backed spherical surfaces need resume and pause passed to them by hand; other
                // surface types need nothing here.
                if (playerView is SphericalGLSurfaceView) {
                    playerView.onResume()
                }
                Log.i(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 89),
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 107)
                )
                player.exoPlayer.setPlayWhenReady(true)
                // PLAYING is posted as soon as playWhenReady is set, before the player has
                // buffered or started.
                player.stateLiveData.value =
                    PlayStateHolder(PlayState.PLAYING)
            }

            Lifecycle.Event.ON_PAUSE -> {
                val playerView = player.playerView.videoSurfaceView
                if (playerView is SphericalGLSurfaceView) {
                    playerView.onPause()
                }
                player.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                val overlayFrameLayout = player.playerView.overlayFrameLayout
                overlayFrameLayout?.removeAllViews()
                // A released ExoPlayer cannot be reused, so COMPLETE is the last state this
                // observer emits.
                player.exoPlayer.release()

                player.stateLiveData.value =
                    PlayStateHolder(PlayState.COMPLETE)
            }

            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
