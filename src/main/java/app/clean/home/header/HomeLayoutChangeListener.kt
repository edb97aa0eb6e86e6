/*
 * Rebuilds the home header's animated view after the observed view is laid out. The listener
 * unregisters itself, removes the old header view, adds a new one and stores it back on the
 * fragment.
 */
package app.clean.home.header

import android.view.View
import app.common.message.format.StringBuilderDecoder
import app.base.di.AppComponentHolder

class HomeLayoutChangeListener(val holder: HomeHeaderFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means this runs only for the first layout pass after the listener is
        // added.
        view.removeOnLayoutChangeListener(this)
        // Removing before adding keeps a single header view. For example, at density 2.5 the 10dp
        // offset becomes (25 + 0.5).toInt() = 25px.
        holder.lazyState.removeView2(holder.headerView)
        // Offsets are given in dp and rounded to pixels with the display density
        holder.headerView = holder.lazyState.addLottieView(
            holder.binding.descView,
            holder.binding.rootLayout,
            (StringBuilderDecoder.metricsOf(byteArrayOf(), 115, AppComponentHolder.baseAppComponent.appContext().resources).density * -50f + 0.5f).toInt(),
            (StringBuilderDecoder.metricsOf(byteArrayOf(), 115, AppComponentHolder.baseAppComponent.appContext().resources).density * 10f + 0.5f).toInt(),
            150f,
        )
    }
}
