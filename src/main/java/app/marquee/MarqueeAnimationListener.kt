/*
 * Drives the marquee's message cycle. When an animation ends, it moves to the next message,
 * wrapping back to the first, and adds that message's text view. The animStarted flag stops a
 * second animation from starting while one is still running.
 */
package app.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(val marqueeView: MarqueeView<Any?>) :
    Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        // With 3 messages, index 2 becomes 3, and the check below resets it to 0.
        marqueeView.messageIndex++
        if (marqueeView.messageIndex >= marqueeView.messages!!.size)  marqueeView.messageIndex = 0

        val textView = marqueeView.createTextView(marqueeView.messages!![marqueeView.messageIndex])
        // The view is added only if it has no parent, since adding a view that already has one
        // would fail.
        if (textView.parent == null) marqueeView.addView(textView)

        // Clearing the flag lets the next animation start without being cancelled.
        marqueeView.animStarted = false
    }

    override fun onAnimationStart(animation: Animation) {
        // Cancel an animation that starts while the previous one is still running
        if (marqueeView.animStarted) animation.cancel()
        marqueeView.animStarted = true
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
