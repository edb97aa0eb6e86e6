package lock.out.core.swipe

import android.app.Activity

/** Finishes the page once its content has been swiped away. */
class SwipeFinishListener(private val activity: Activity) : SwipeLayout.SwipeListener {
    override fun onSwipedOut() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
