/*
 * Closes the video dialog when its MediaPlayer reports an error.
 */
package app.cleanup.dialog.click

import android.media.MediaPlayer

internal class DismissOnErrorListener(val dialog: VideoDialogFragment) :
    MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false
    }

}
