/*
 * Restarts a MarqueeView. It clears the old views and animations and shows the first message. Only
 * with two or more messages does it load the in and out animations and start flipping. It then
 * attaches MarqueeAnimationListener to the in animation, so each finished transition moves on to
 * the next message.
 */
package app.marquee

import android.view.animation.AnimationUtils
import app.crypto.xor.ByteStringDecoder
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStarter(val marqueeView: MarqueeView<Any?>, inAnim: Int, outAnim: Int) : Runnable {
    val inAnimRes = inAnim
    val outAnimRes = outAnim

    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()

        // A null or empty message list throws a RuntimeException, whose message is built by
        // ByteStringDecoder.
        if (marqueeView.messages == null
            || marqueeView.messages!!.isEmpty()
        ) throw RuntimeException(
            ByteStringDecoder.STRING_CHINA(
                byteArrayOf(),
                175
            )
        )

        // The index restarts at 0, so the first message is always shown first.
        marqueeView.messageIndex = 0
        marqueeView.addView(
            marqueeView.createTextView(
                marqueeView.messages!![marqueeView.messageIndex]
            )
        )

        // Flipping only makes sense with more than one message
        if (marqueeView.messages!!.size > 1) {
            marqueeView.inAnimation =
                AnimationUtils.loadAnimation(marqueeView.context, inAnimRes).apply {
                    // The resource's own duration is kept unless the view has a duration set.
                    if (marqueeView.animDurationSet)
                        duration = marqueeView.animDuration.toLong()
                }

            marqueeView.outAnimation =
                AnimationUtils.loadAnimation(marqueeView.context, outAnimRes).apply {
                    if (marqueeView.animDurationSet)
                        duration = marqueeView.animDuration.toLong()
                }
            marqueeView.startFlipping()
        }

        // With a single message, no in animation is set here, so any existing one was set earlier;
        // the listener is attached whenever an in animation exists.
        if (marqueeView.inAnimation != null)
            marqueeView.inAnimation!!.setAnimationListener(MarqueeAnimationListener(marqueeView))
    }
}
