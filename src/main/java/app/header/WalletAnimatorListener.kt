/*
 * Updates the wallet view's goldText on each frame of a ValueAnimator, showing the animated value
 * as text through formatFloat.
 */
package app.header

import android.animation.ValueAnimator
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimatorListener(val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, because any other type fails this cast.
        val value = animator.animatedValue as Float
        val amountView: TextView = walletView.binding.goldText
        amountView.text = StringPool.DensityUtils.formatFloat(value, 2)
    }
}
