/*
 * On click, stops and suspends the dialog's video before dismissing it, so playback ends together
 * with the dialog.
 */
package app.cleanup.dialog.click

import android.view.View

class StopPlaybackClickListener(private val dialog: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.binding.videoView.stopPlayback()
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
