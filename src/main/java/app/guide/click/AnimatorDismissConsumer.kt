/*
 * Used as the dismiss listener for GuideBuildAction's guide: it dismisses whatever animator the
 * shared ref holds and does nothing while the ref is still null.
 */
package app.guide.click

import com.vellafen.baselib.view.anim.BaseAnimator
import app.func.Consumer
import kotlin.jvm.internal.Ref

class AnimatorDismissConsumer<T>(val animatorRef: Ref.ObjectRef<BaseAnimator?>): Consumer<Boolean> {
  override fun accept(value: Boolean) {
    animatorRef.element?.dismiss()
  }
}
