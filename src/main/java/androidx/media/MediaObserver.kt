package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.common.SessionPlayer

/** Ties a native ad's video player to its page: paused when the page pauses, closed when it goes away. */
class MediaObserver(private val player: SessionPlayer) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.close()
    }
}
