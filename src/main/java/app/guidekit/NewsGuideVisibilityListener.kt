package app.guidekit

import app.func.Consumer
import com.mc.cpyr.guide.Guide

/** The news guide's show and dismiss: each hands true to its consumer. */
class NewsGuideVisibilityListener(
    private val onShown: Consumer<Boolean>,
    private val onDismissed: Consumer<Boolean>
) : Guide.OnVisibilityChangedListener {
    override fun onShown() = onShown.accept(true)
    override fun onDismiss() = onDismissed.accept(true)
}
