/*
 * Animation listener that acts only at the end of an animation, passing its FadingView to
 * FadingView.handleFadeEnd; start and repeat are ignored.
 */
package feed.draw.live;

import android.view.animation.Animation;

public class FadeEndListener implements Animation.AnimationListener {

    public final FadingView owner;

    public FadeEndListener(FadingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FadingView.handleFadeEnd(owner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
