/*
 * Controls a LottieAnimationView. toggleAnimation resumes or starts the animation, stopAnimation
 * cancels only while it is animating, and playAnimation shows the view and loads a named asset
 * that repeats in restart mode.
 */
package app.lottie.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import app.crypto.xor.oOo00Oo

/**
 * 封装 LottieAnimationView 的播放、切换与停止。
 */
object LottieHelper {

    init {
        oOo00Oo.oOo00Oo(byteArrayOf(), 233)
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121)
        oOo00Oo.oOo00Oo(byteArrayOf(), 225)
        oOo00Oo.oOo00Oo(byteArrayOf(), 10)
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 173)
    }

    fun toggleAnimation(lottieAnimationView: LottieAnimationView) {
        // Progress above zero means the animation already moved, so it continues from there
        // instead of restarting.
        if (lottieAnimationView.progress > 0) {
            lottieAnimationView.resumeAnimation()
        } else {
            lottieAnimationView.playAnimation()
        }
    }

    fun stopAnimation(surfaceActivity: LottieAnimationView) {
        if (surfaceActivity.isAnimating) {
            surfaceActivity.cancelAnimation()
        }
    }

    fun playAnimation(
        lottieAnimationView: LottieAnimationView,
        animationName: String,
        repeatCount: Int,
        playCallback: () -> Unit = {}
    ) {
        lottieAnimationView.visibility = android.view.View.VISIBLE
        lottieAnimationView.setAnimation(animationName)
        lottieAnimationView.setRepeatCount(repeatCount)
        lottieAnimationView.setRepeatMode(ValueAnimator.RESTART)
        // Clearing old listeners stops callbacks from earlier calls from firing too.
        lottieAnimationView.removeAllAnimatorListeners()
        // playCallback runs on each end of the animation, and with repeats that comes after the
        // last one.
        lottieAnimationView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    playCallback.invoke()
                }
            }
        )
    }

}
