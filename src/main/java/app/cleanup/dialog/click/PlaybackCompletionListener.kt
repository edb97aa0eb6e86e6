/*
 * When playback ends, suspends the dialog's VideoView to release its player, then dismisses the
 * VideoDialogFragment.
 */
package app.cleanup.dialog.click

import android.media.MediaPlayer

class PlaybackCompletionListener(private val dialog: VideoDialogFragment) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
