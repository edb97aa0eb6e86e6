/*
 * Keeps three option views in step with a three-position seek bar and applies each new position as
 * the text scale. Each change clears all three selections, selects the one matching the position,
 * and dispatches an event only when the user made the change. A position outside 0 to 2 selects
 * nothing but is still applied.
 */
package app.ui.dialog.textscale

import android.widget.SeekBar

import app.lifecycle2.EventDispatcher
import app.crypto.text.TextDecoder

class ProgressListener(private val owner: TextScaleFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Clearing first means at most one option stays selected after the when below, whatever
        // was selected before.
        owner.binding.optionLow.setSelected(false)
        owner.binding.optionMedium.setSelected(false)
        owner.binding.optionHigh.setSelected(false)

        when (progress) {
            0 -> {
                owner.binding.optionLow.setSelected(true)
                if (fromUser) {
                    EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 122))
                }
            }

            1 -> {
                owner.binding.optionMedium.setSelected(true)
                if (fromUser) {
                    EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 220))
                }
            }

            2 -> {
                owner.binding.optionHigh.setSelected(true)
                if (fromUser) {
                    EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 50))
                }
            }
        }
        // This also runs for changes made in code, so setting the progress programmatically
        // rescales the text too.
        owner.applyTextScale(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
