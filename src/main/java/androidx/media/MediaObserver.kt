package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

/** Ties a video ad's player to its screen: paused when the screen pauses, closed when it is destroyed. */
class MediaObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.close()
    }
}
