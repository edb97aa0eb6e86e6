/*
 * Applies each animated Int value as the search input's width in pixels and requests a layout pass
 * so the new width takes effect.
 */
package app.cleanup.ui.listener

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

class WidthAnimatorListener(val activity: AppManagerActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        val layoutParams = AppManagerActivity.getSearchInput(activity).layoutParams
        layoutParams.width = animator!!.animatedValue as Int
        AppManagerActivity.getSearchInput(activity).requestLayout()
    }

}
