package lock.out.core.swipe

import androidx.fragment.app.FragmentActivity

/** A page that the user can swipe away: its content sits in [swipeLayout], which the page attaches. */
abstract class SwipeBackActivity : FragmentActivity() {
    var swipeLayout: SwipeLayout? = null

    /** Closes the page (by default at once). */
    open fun closePage() {
        finish()
    }
}
