/*
 * Builds and shows the animated click guide for NewsGuideShowAction's view, replacing any guide
 * the view model holds. The show listener, GuideLifecycleConsumer, fills two shared refs: one with
 * a jitter animator and one with the Job of a five-second auto-dismiss coroutine.
 * AnimatorStopConsumer, the dismiss listener, receives the same two refs.
 */
package app.guide.click

import app.R
import app.base.di.baseAppComponent
import app.common.res.DisplayMetricsAccessor
import app.ui.dialog.textscale.item.ImageItemFactory as ImageComponent
import app.guidekit.NewsGuideClickHandler
import app.guidekit.NewsGuideVisibilityListener
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GuideBuildWithAnimAction(val parent: NewsGuideShowAction): () -> Any {

    override fun invoke(): Any {
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        // This ref holds the auto-dismiss coroutine. It is shared so the dismiss listener can
        // reach the running Job.
        val jobRef = Ref.ObjectRef<Job?>()
        jobRef.element = null
        parent.viewModel.guide?.dismiss()
        val viewModel = parent.viewModel
        val activity = parent.activity
        val view = parent.view
        val clickListener = GuideAnimClickListener(this)
        val showListener = GuideLifecycleConsumer<Boolean>(this, animatorRef, jobRef)
        val dismissListener = AnimatorStopConsumer<Boolean>(animatorRef, jobRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        // This passes alpha 0, where GuideBuildAction passes 178.
        builder.setAlpha(0)
        // 8dp 转 px
        builder.setHighlightCorner((DisplayMetricsAccessor.get(byteArrayOf(), 115, baseAppComponent.context().resources).density * 8.0f + 0.5f).toInt())
        builder.setHighlightPadding((DisplayMetricsAccessor.get(byteArrayOf(), 115, baseAppComponent.context().resources).density * 8.0f + 0.5f).toInt())
        builder.configuration.autoDismiss = false
        // Unlike GuideBuildAction, this guide allows outside touches.
        builder.setOutsideTouchable(true)
        builder.setOnVisibilityChangedListener(NewsGuideVisibilityListener(showListener, dismissListener))
        builder.setClickHandler(NewsGuideClickHandler(clickListener))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_2))
        val guide = builder.create(activity)
        guide.show(activity)
        // GuideDismissCoroutine and the next invoke both dismiss the guide through this reference.
        viewModel.guide = guide
        return Unit
    }
}
