package app.common.utils.anim.lifecycle.ext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.kit.android.util.context.ext.findActivity

/** The fly animation's lifecycle helper (`FlyAnimator`): the lifecycle owner that the animation of a view runs under. */
object AnimUtils {
    /**
     * The activity behind [context] as a lifecycle owner, else [fallback]; null when there is neither (the caller
     * then skips that copy). [mask] is the compiled call's default-argument mask, as `FlyAnimator` passes it.
     */
    @JvmStatic
    fun create(context: Context, fallback: LifecycleOwner?, mask: Int): LifecycleOwner? =
        context.findActivity() as? LifecycleOwner ?: fallback
}
