/*
 * Starts the VideoView as soon as its media is prepared, so the video plays without a user tap.
 */
package app.cleanup.dialog.click

import android.media.MediaPlayer
import android.widget.VideoView

class VideoPreparedListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        videoView.start()
    }
}
