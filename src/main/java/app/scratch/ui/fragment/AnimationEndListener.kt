/*
 * Responds to the start of a flight animation by hiding the scratch content image and, when the
 * fragment's checked flag is set, clicking the content button in code; the end and progress
 * callbacks do nothing.
 */
package app.scratch.ui.fragment

import android.animation.Animator
import android.view.View
import app.anim.overlay.FlyAnimator.FlightListener
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class AnimationEndListener(val fragment: MirorioFragment) : FlightListener {

    override fun onAnimationStart(animator: Animator?) {
        (fragment.binding as GameScratchFragmentMirorioBinding).content.image.visibility = View.INVISIBLE
        // performClick() runs the button's click listener, so this path is handled the same way as
        // a user tap.
        if (fragment.checked) {
            (fragment.binding as GameScratchFragmentMirorioBinding).content.button.performClick()
        }
    }

    override fun onAnimationEnd(animator: Animator?) {
        // ignored
    }

    override fun update(f: Float) {
        // ignored
    }
}
