/*
 * Moves the owner's Lottie header view once its layout settles, then stops listening. On the first
 * layout change it unregisters itself, removes the current header view through the owner's helper
 * and stores a newly added one anchored in the owner's binding.
 */
package app.scenes.landing.header.report

import android.view.View
import app.base.di.AppComponentHolder

internal class LayoutChangeListener(
    private val owner: LandingHeaderReportFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first so the view is replaced once, not on every later layout pass.
        v.removeOnLayoutChangeListener(this)
        owner.helper.removeLottieView(owner.headerView)
        owner.headerView = owner.helper.addLottieView(
            owner.binding.containerLayout,
            owner.binding.anchorLayout,
            20,
            (-30f).dpToPx(),
            100f
        )
    }

    private fun Float.dpToPx(): Int {
        // Adds 0.5 before truncating; at density 2.0, -30 gives -59.5, which truncates toward zero
        // to -59.
        return (this * AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt()
    }
}
