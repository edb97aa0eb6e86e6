package sdk.widget.view.ext.group.anim

import android.view.ViewGroup

/** View-group animation helpers. */
object AnimUtils {
    /** Stops the running animations of [group]'s children, before the children are removed. */
    @JvmStatic
    fun releaseChildren(group: ViewGroup) {
        for (i in 0 until group.childCount) group.getChildAt(i).clearAnimation()
    }
}
