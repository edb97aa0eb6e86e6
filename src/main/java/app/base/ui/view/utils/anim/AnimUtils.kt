package app.base.ui.view.utils.anim

import android.view.View
import android.view.ViewGroup

object AnimUtils {
    /** Takes a loading-state view (empty or error) off the layout, as a refresh starts over. */
    fun refresh(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
