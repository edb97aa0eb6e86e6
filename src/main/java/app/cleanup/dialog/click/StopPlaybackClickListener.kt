package app.cleanup.dialog.click

import android.view.View

class StopPlaybackClickListener(private val dialog: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.getBinding().videoView.stopPlayback()
        dialog.getBinding().videoView.suspend()
        dialog.dismiss()
    }
}
