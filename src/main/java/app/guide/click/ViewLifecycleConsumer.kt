/*
 * When accepted, ignores the Boolean, builds a jitter animator for the parent view bound to the
 * activity lifecycle, keeps it in the shared ref, and logs a decoded string.
 */
package app.guide.click

import app.func.Consumer
import app.view.anim.AnimatorUtil
import app.lifecycle2.EventDispatcher
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import app.crypto.text.TextDecoder

class ViewLifecycleConsumer<T>(private val action: GuideBuildAction,
                               private val animatorRef: Ref.ObjectRef<BaseAnimator?>) : Consumer<Boolean> {
    override fun accept(bool: Boolean) {
        val parent = action.parent
        val jitterView = parent.view
        val lifecycle = parent.activity.lifecycle
        // Any consumer holding the same ref can later stop this animator.
        animatorRef.element = AnimatorUtil.createJitterAnimator(jitterView, lifecycle)
        EventDispatcher.instance.log(TextDecoder.decode(byteArrayOf(), 71))
    }

}
