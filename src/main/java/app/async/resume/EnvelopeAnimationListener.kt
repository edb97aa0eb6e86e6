package app.async.resume

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/**
 * The listener of the turning icon while one host of the red-packet test is measured again: the page follows the
 * measurement through its view model, not the animation, so it reacts to none of the animation's events (as the
 * page's own listener of the first run).
 */
class EnvelopeAnimationListener(val fragment: EnvelopeTestFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
