/*
 * Plays a looping background track from a raw resource inside a started service that is driven
 * entirely by intent actions. The companion helpers build explicit intents carrying a play or stop
 * action and hand them to startService, and onStartCommand dispatches on that action. The nullable
 * player field is the only shared state: play creates it lazily and reuses it afterwards, while
 * stop and low memory stop it and reset it to null so the next play builds a fresh one.
 */
package app.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.base.util.Logger
import common.core.weather.module.R.raw.weather_bgm
import common.core.weather.module.player.listener.PreparedListener

class BgmService : Service() {
    /**
     * Null means no player exists yet; a play request creates one, and stop or low memory set it
     * back to null.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        Logger.d("-BgmService-onCreate--")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clearing the field after stopping makes a later play create a new player instead of
        // starting a stopped one.
        mediaPlayer?.run {
            stop()
            mediaPlayer = null
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("-BgmService-onStartCommand--")
        // An intent with no action, or an action matching none of the branches, does nothing.
        intent?.action?.run {
            when (this) {
                ACTION_PLAY -> run {
                    try {
                        // Only the first play after creation or a reset builds the player;
                        // repeated plays reuse it and just call start again.
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(this@BgmService, weather_bgm)
                            mediaPlayer!!.isLooping = true
                        }
                        mediaPlayer!!.setOnPreparedListener(PreparedListener(this@BgmService))
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                        System.out.print(e.message)
                    }
                }
                ACTION_STOP -> run {
                    mediaPlayer?.run {
                        stop()
                        mediaPlayer = null
                    }
                }
                // Pausing keeps the player, so the next play resumes on the same instance through
                // start.
                ACTION_PAUSE -> run {
                    mediaPlayer?.run {
                        pause()
                    }
                }
            }
        }
        // The restart behaviour after the process is killed is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val ACTION_PLAY = "action_play"
        private const val ACTION_STOP = "action_stop"
        private const val ACTION_PAUSE = "action_pause"

        @JvmStatic
        fun play(act: Context) {
            Logger.d("--start--BgmService")
            Intent(act, BgmService::class.java).run {
                action = ACTION_PLAY
                act.startService(this)
            }
        }

        @JvmStatic
        fun stop(act: Context) {
            Intent(act, BgmService::class.java).run {
                action = ACTION_STOP
                act.startService(this)
            }
        }
    }
}
