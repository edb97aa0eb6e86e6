/*
 * Stops whatever animator and job the shared refs hold when accepted, ignoring the Boolean.
 */
package app.guide.click

import app.func.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class AnimatorStopConsumer<T>(
    private val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    private val jobRef: Ref.ObjectRef<Job?>
) : Consumer<Boolean> {

    override fun accept(bool: Boolean) {
        // Empty refs are skipped, so calling early does nothing.
        animatorRef.element?.stop();
        jobRef.element?.cancel()
    }
}
