package common.core.weather.module.player.listener

import android.app.Service
import android.media.MediaPlayer

/** Starts the background music once the player of [service] is prepared. */
class PreparedListener(private val service: Service) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
