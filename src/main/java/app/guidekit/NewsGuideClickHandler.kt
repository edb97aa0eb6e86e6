package app.guidekit

import android.view.View
import com.mc.cpyr.guide.Guide

/** The news guide's taps: one on the highlighted view goes to [listener]. */
class NewsGuideClickHandler(private val listener: View.OnClickListener) : Guide.ClickHandler {
    override fun onClick(view: View, inTarget: Boolean) {
        if (inTarget) listener.onClick(view)
    }
}
