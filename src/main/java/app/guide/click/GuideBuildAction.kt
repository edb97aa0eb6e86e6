/*
 * Builds and shows a click guide that highlights ScaleGuideShowAction's view, after first
 * dismissing any guide the view model already holds. One animatorRef is given to both the show
 * listener and AnimatorDismissConsumer, so an animator placed in the ref can later be dismissed by
 * the other listener. The finished guide is stored back on the view model, so the next build can
 * find and dismiss it.
 */
package app.guide.click

import app.R
import app.base.di.baseAppComponent
import app.common.res.DisplayMetricsAccessor
import app.ui.dialog.textscale.item.GuideItemFactory as ClickComponent
import app.ui.dialog.textscale.item.ImageItemFactory as ImageComponent
import app.guidekit.ScaleGuideClickHandler
import app.guidekit.ScaleGuideVisibilityListener
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideBuildAction(val parent: ScaleGuideShowAction): () -> Any {

    override fun invoke(): Any {
        // The ref starts out null, so a dismiss that comes before any animator is stored does
        // nothing.
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        // Closes the previous guide before the view model's reference to it is overwritten at the
        // end.
        parent.viewModel.guide?.dismiss()
        val viewModel = parent.viewModel
        val activity = parent.activity
        val view = parent.view
        val labelClickListener = GuideClickListener(builder = this)
        val imageClickListener = GuideClickListener2(this)
        val componentAction = GuideLogClickListener(this)
        val showListener = ViewLifecycleConsumer<Boolean>(this, animatorRef)
        val dismissListener = AnimatorDismissConsumer<Boolean>(animatorRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(178)
        // 8dp 转 px
        builder.setHighlightCorner((DisplayMetricsAccessor.get(byteArrayOf(), 115, baseAppComponent.context().resources).density * 8.0f + 0.5f).toInt())
        // This uses the same rounding as the corner. With density 2.75, 2.75 * 8 + 0.5 = 22.5,
        // which toInt truncates to 22 px.
        builder.setHighlightPadding((DisplayMetricsAccessor.get(byteArrayOf(), 115, baseAppComponent.context().resources).density * 8.0f + 0.5f).toInt())
        // With autoDismiss off, closing relies on explicit dismiss() calls, such as the one at the
        // top of the next invoke.
        builder.configuration.autoDismiss = false
        builder.setOutsideTouchable(false)
        builder.setOnVisibilityChangedListener(ScaleGuideVisibilityListener(showListener, dismissListener))
        builder.setClickHandler(ScaleGuideClickHandler(labelClickListener, imageClickListener))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_1))
        builder.addComponent(ClickComponent(componentAction))
        val guide = builder.create(activity)
        guide.show(activity)
        // Kept here so a later invoke can dismiss this guide.
        viewModel.guide = guide
        return Unit

    }
}
