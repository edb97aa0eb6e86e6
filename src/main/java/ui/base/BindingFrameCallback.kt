/*
 * Frame callback that makes the fragment its binding's lifecycle owner when the next frame runs.
 */
package ui.base

import android.view.Choreographer

class BindingFrameCallback(private val owner: BaseBindingFragment<*>) :
    Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        owner.binding.setLifecycleOwner(owner)
    }
}
