package app.wallpaper.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.DialogFragment

/** Closes the wallpaper's animation dialog once its animation ends. */
class DialogAnimatorListener(private val dialog: DialogFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissAllowingStateLoss()
    }
}
