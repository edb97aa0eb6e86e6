package app.weather.home.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The scrolling body of the weather home page: tells its scroll to a listener and goes back to the top. */
class HomeScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    /** Whether a news feed is shown below the weather. */
    var hasNews = false

    private var listener: ((Int, Int, Int, Int) -> Unit)? = null

    fun setOnScrollEventListener(listener: (Int, Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.invoke(l, t, oldl, oldt)
    }

    /** Back to the top. */
    fun reset() {
        scrollTo(0, 0)
    }

    /** Back to the top and laid out anew, for new content. */
    fun refresh() {
        reset()
        requestLayout()
    }
}
