/*
 * One-shot layout listener for GiftBigDialogFragment. After layout, it shows binding2 anchored to
 * the action button within the content layout.
 */
package app.award.dialog

import android.view.View
import app.award.databinding.LibcommonFragmentGiftBigDialogBinding

class PopupLayoutChangeListener(val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removes itself first so the popup is shown only once, on the first layout pass.
        v.removeOnLayoutChangeListener(this)
        // This runs after layout, so the button width is real. For example, a 300px button with
        // dpToPx giving 120 yields 150 − 120 = 30.
        val x = (fragment.binding as LibcommonFragmentGiftBigDialogBinding).actionButton.width / 2 - runtime.coroutines.CoroutineUtils.dpToPx(
            fragment.requireActivity(),
            40)
        val y = runtime.coroutines.CoroutineUtils.dpToPx(
            fragment.requireActivity(),
            10
        )
        fragment.binding2.show(
            (fragment.binding as LibcommonFragmentGiftBigDialogBinding).contentLayout, (fragment.binding as LibcommonFragmentGiftBigDialogBinding).actionButton,
            x, y
        )
    }
}
