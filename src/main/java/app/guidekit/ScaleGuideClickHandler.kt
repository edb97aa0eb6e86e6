package app.guidekit

import android.view.View
import com.mc.cpyr.guide.Guide

/** The text-size guide's taps: one on the highlighted view goes to [targetListener], one elsewhere to [otherListener]. */
class ScaleGuideClickHandler(
    private val targetListener: View.OnClickListener,
    private val otherListener: View.OnClickListener
) : Guide.ClickHandler {
    override fun onClick(view: View, inTarget: Boolean) =
        if (inTarget) targetListener.onClick(view) else otherListener.onClick(view)
}
