/*
 * Acts as the animated guide's show listener. It starts a jitter animation on the target view,
 * tied to the activity's lifecycle, and launches the auto-dismiss coroutine, storing both in refs
 * shared with the dismiss listener.
 */
package app.guide.click

import app.view.anim.AnimatorUtil
import com.vellafen.baselib.view.anim.BaseAnimator
import app.func.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.ktx.TextBinder
import kotlin.jvm.internal.Ref

class GuideLifecycleConsumer<T>(
    val parent: GuideBuildWithAnimAction,
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>): Consumer<Boolean> {
    /**
     * The Boolean is not read. Each call replaces both refs and overwrites any earlier animator or
     * Job.
     */
    override fun accept(value: Boolean) {
        animatorRef.element = AnimatorUtil.createJitterAnimator(
            parent.parent.view,
            parent.parent.activity.lifecycle)

        jobRef.element = TextBinder.bind(parent.parent.viewModel).launch {

            GuideDismissCoroutine(parent.parent)
        }
    }
}
