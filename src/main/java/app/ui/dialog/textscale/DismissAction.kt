/*
 * Click handler that applies the seek bar's current text scale, then dismisses the owning
 * fragment.
 */
package app.ui.dialog.textscale

import android.view.View

class DismissAction(private val owner: TextScaleFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val progress = owner.binding.seekBar.getProgress()
        owner.applyTextScale(progress)
        owner.dismiss()
    }
}
