package app.common.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The transition the feed's images are shown with: Glide's drawable cross-fade. */
object GlideTransitions {
    @JvmField
    val FACTORY: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().build()
}
