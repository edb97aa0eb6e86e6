/*
 * Passes AnimationEvent values from observation on to a FlyObserverLambda host. Repeat events
 * carry a progress value in their name, which feeds the listener and moves the flying image. Start
 * and end events are passed on as well, and an end event also removes the image from its
 * container.
 */
package app.anim.overlay

import androidx.lifecycle.Observer
import app.animation.property.AnimationEvent
import app.crypto.text.TextDecoder
import app.base.util.Logger

class EventObserver<T>(@JvmField val host: FlyObserverLambda) : Observer<T> {
    override fun onChanged(value: T) {
        // The runtime cast throws ClassCastException if the delivered value is not an
        // AnimationEvent.
        val event = value as AnimationEvent
        if (event.isRepeat) {
            event.name?.let { name ->
                try {
                    // The name must parse as a float; if parsing fails, the catch below logs the
                    // error and both the listener update and the view move are skipped.
                    host.listener?.update(name.toFloat())
                    FlyAnimator.interpolateViews(host.imageView, host.fromBounds, host.toBounds, name.toFloat())
                } catch (ex: Exception) {
                    Logger.withTag(TextDecoder.decode(byteArrayOf(), 254))
                        .error(TextDecoder.decode(byteArrayOf(), 29) + ex.message)
                }
            }
        } else if (event.isStart()) {
            host.listener?.onAnimationStart(event.animator)
        } else if (event.isEnd()) {
            host.container.removeView(host.imageView)
            host.listener?.onAnimationEnd(event.animator)
        }
    }
}
