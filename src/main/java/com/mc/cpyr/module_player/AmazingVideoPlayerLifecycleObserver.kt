package com.mc.cpyr.module_player

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import player.state.AmazingVideoPlayer
import player.state.PlayStateHolder
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.oO0o0oOo
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.oo0ooOoo_2
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.o0oOoooO.oOOoOo0O.oOOooO0o
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.oOoo0.OooOO0o_2
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.oooOO0O.o000_2
import o00o00O0.oo0ooOoo.oOo00Oo.oOo00Oo.oooOO0O.oOO0oo0_2
import java.util.Collections

/**
 * 监听生命周期，自动管理播放状态
 */
internal class AmazingVideoPlayerLifecycleObserver(private val player: AmazingVideoPlayer) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val playerView = player.playerView.O0o0oo0
                if (playerView is oOOooO0o) {
                    playerView.onResume()
                }
                Log.i(
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 89),
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 107)
                )
                player.exoPlayer.oo0ooOoo(true)
                player.stateLiveData.value =
                    PlayStateHolder(PlayState.PLAYING)
            }

            Lifecycle.Event.ON_PAUSE -> {
                val playerView = player.playerView.O0o0oo0
                if (playerView is oOOooO0o) {
                    playerView.onPause()
                }
                player.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                val overlayFrameLayout = player.playerView.overlayFrameLayout
                overlayFrameLayout?.removeAllViews()
                val exoPlayer = player.exoPlayer
                exoPlayer.ooooooO0()
                if (o000_2.oOo00Oo_4 < 21) {
                    val audioTrack = exoPlayer.oo0ooOoo
                    if (audioTrack != null) {
                        audioTrack.release()
                        exoPlayer.oo0ooOoo = null
                    }
                }

                exoPlayer.oo0O00O_2.oOo00Oo(false)
                val streamVolume = exoPlayer.o0o0OO0
                val volumeReceiver = streamVolume.oOOooO0o
                if (volumeReceiver != null) {
                    try {
                        streamVolume.oOo00Oo.unregisterReceiver(volumeReceiver)
                    } catch (e: RuntimeException) {
                        oOO0oo0_2.oOOoooOo(
                            "StreamVolumeManager",
                            "Error unregistering stream volume receiver",
                            e
                        )
                    }

                    streamVolume.oOOooO0o = null
                }
                val wakeLock = exoPlayer.O000O00O
                wakeLock.oOo00OoO = false
                wakeLock.oOo00Oo()
                val wifiLock = exoPlayer.oooO00Oo
                wifiLock.oOo00OoO = false
                wifiLock.oOo00Oo()
                val audioFocus = exoPlayer.oOO0oo0
                audioFocus.oOOoooOo = null
                audioFocus.oOo00Oo()
                val internalPlayer = exoPlayer.oOo00OoO
                val playerId = Integer.toHexString(System.identityHashCode(internalPlayer))
                val deviceInfo = o000_2.oOOooO0o
                val moduleNames = oO0o0oOo.oOo00Oo
                val registeredModules = synchronized(oO0o0oOo::class.java) {
                    oO0o0oOo.o00Oo
                }
                Log.i(
                    "ExoPlayerImpl",
                    "Release " + playerId + " [" + "ExoPlayerLib/2.13.2" + "] [" + deviceInfo + "] [" + registeredModules + "]"
                )

                // wait up to the release timeout for the playback thread to finish releasing
                val releaseInternal = internalPlayer.oO0O000o
                val released = synchronized(releaseInternal) {
                    if (!releaseInternal.o0o00O00 && releaseInternal.o0o0OO0.isAlive) {
                        releaseInternal.oOO0oo0.oOo00OoO(7)
                        var remainingMs = releaseInternal.oOoo0o0o
                        synchronized(releaseInternal) {
                            val deadlineMs = releaseInternal.oooO0O0O.oOOoooOo() + remainingMs
                            var interrupted = false
                            while (!releaseInternal.o0o00O00 && remainingMs > 0L) {
                                try {
                                    (releaseInternal as java.lang.Object).wait(remainingMs)
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                }
                                remainingMs = deadlineMs - releaseInternal.oooO0O0O.oOOoooOo()
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                        releaseInternal.o0o00O00
                    } else {
                        true
                    }
                }
                if (!released) {
                    val listenerSet = internalPlayer.o00OOOo
                    listenerSet.o00Oo(11, oo0ooOoo_2.oOo00Oo)
                    listenerSet.oOo00Oo()
                }
                internalPlayer.o00OOOo.oOOoooOo()
                internalPlayer.oOOooO0o.oOo00Oo.removeCallbacksAndMessages(null)
                val analyticsListener = internalPlayer.oOO0oo0
                if (analyticsListener != null) {
                    internalPlayer.O000O00O.oOo00OoO(analyticsListener)
                }
                val idleInfo = internalPlayer.OooOO0o.oO0O000o(1)
                internalPlayer.OooOO0o = idleInfo
                val loadingInfo = idleInfo.oOo00Oo(idleInfo.o00Oo)
                internalPlayer.OooOO0o = loadingInfo
                loadingInfo.oooO00Oo = loadingInfo.oo0ooOoo
                internalPlayer.OooOO0o.oo00OO0 = 0L
                val analyticsCollector = exoPlayer.o0O0OooO
                val eventTime = analyticsCollector.oo0OO0OO()
                analyticsCollector.o0O0OooO.put(1036, eventTime)
                val collectorListeners = analyticsCollector.oo0O00O_2
                val releasedEvent = OooOO0o_2(eventTime)
                collectorListeners.o00Oo.oOo00Oo.obtainMessage(1, 1036, 0, releasedEvent).sendToTarget()
                exoPlayer.o0OO0oOo()
                val surface = exoPlayer.o0OOoOo0
                if (surface != null) {
                    if (exoPlayer.oOOO00O0) {
                        surface.release()
                    }
                    exoPlayer.o0OOoOo0 = null
                }
                if (exoPlayer.oOOoOo0O) {
                    throw NullPointerException()
                }
                exoPlayer.o000 = Collections.emptyList()
                exoPlayer.oO0oOOOo = true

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
