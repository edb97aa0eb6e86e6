/*
 * Shows a dialog that plays the video at videoPath in a VideoView, sized by DialogConfig.
 * createBinding inflates the layout, keeps the binding in a field, and attaches the prepared,
 * error, click and completion listeners to the view. onPause pauses playback while it is running,
 * and onDestroyView stops and suspends the player. Both lifecycle overrides read binding, so they
 * rely on createBinding having run first.
 */
package app.cleanup.dialog.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cleanup.dialog.R
import app.cleanup.dialog.databinding.CleanupxDialogVideoBinding
import app.base.dialog.BaseDialogFragment
import app.common.ui.base.util.size.DialogConfig

class VideoDialogFragment(
    val videoPath: String = "",
) : BaseDialogFragment() {
    companion object {}

    /**
     * This is assigned only in createBinding, and reading it before then throws.
     */
    lateinit var binding: CleanupxDialogVideoBinding

    override fun getDialogWidth(): Int = DialogConfig.getWidth()

    override fun getDialogHeight(): Int = DialogConfig.getHeight()

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping and then suspending the player means playback does not carry on after the
        // dialog's view is torn down.
        with(binding.videoView) {
            stopPlayback()
            suspend()
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding.videoView) {
            // Pause is called only while playing, so an idle or finished player is left as it is.
            if (isPlaying) {
                binding.videoView.pause()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<CleanupxDialogVideoBinding>(
            inflater,
            R.layout.cleanupx_dialog_video,
            container,
            false,
        )
        this.binding = binding
        with(this.binding) {
            with(videoView) {
                setVideoPath(videoPath)
                // The prepared listener needs only the view, while the other three receive the
                // fragment so they can act on the dialog.
                setOnPreparedListener(VideoPreparedListener(videoView))
                setOnErrorListener(DismissOnErrorListener(this@VideoDialogFragment))
                setOnClickListener(StopPlaybackClickListener(this@VideoDialogFragment))
                setOnCompletionListener(PlaybackCompletionListener(this@VideoDialogFragment))
            }
        }
        return this.binding
    }
}
