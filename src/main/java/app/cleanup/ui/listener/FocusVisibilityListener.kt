/*
 * Widens the search input with a 400 ms animation and swaps the header controls once the input has
 * focus. The animator's pixel values go to WidthAnimatorListener, which sets the input's width on
 * each frame, and a FunctionAnimatorListener on the same animator hides the middle text and search
 * button and shows the close button.
 */
package app.cleanup.ui.listener

import android.animation.ValueAnimator
import android.view.View
import app.base.di.AppComponentHolder.baseAppComponent
import app.crypto.ResourceCalls
import app.manager.AppManagerActivity

class FocusVisibilityListener(val activity: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Uses the search input's current focus, not the hasFocus argument, to decide whether to
        // expand.
        if (AppManagerActivity.getSearchInput(activity).isFocused) {
            // Widen the search input from 120dp to 333dp
            val valueAnimator = ValueAnimator
                .ofInt(
                    (ResourceCalls.displayMetrics(
                        byteArrayOf(),
                        115,
                        baseAppComponent.context.resources
                    ).density * 120.0f + 0.5f).toInt(),
                    (ResourceCalls.displayMetrics(
                        byteArrayOf(),
                        115,
                        baseAppComponent.context.resources
                    ).density * 333.0f + 0.5f).toInt()
                )
                .setDuration(400)
            // Frames carry pixel widths computed as density * dp + 0.5 and truncated, so at
            // density 2.0 the width runs from 240 to 666.
            valueAnimator.addUpdateListener(WidthAnimatorListener(activity))
            valueAnimator.addListener(FunctionAnimatorListener {
                AppManagerActivity.getMiddleTextLayout(activity).visibility = View.GONE
                AppManagerActivity.getSearchButton(activity).visibility = View.GONE
                AppManagerActivity.getCloseButton(activity).visibility = View.VISIBLE
            })
            valueAnimator.start()
        }
    }
}
