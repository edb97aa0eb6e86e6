/*
 * Forwards RecyclerView child attach and detach events to the layout manager's page listener,
 * doing nothing when no listener is set.
 */
package app.wallpaper.detail.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class ViewPagerAttachListener(val layoutManager: ViewPagerLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // The first argument is true when the layout manager's position is zero or more and false
        // when it is negative. The second argument is always the attached view's adapter position.
        if (layoutManager.position >= 0) {
            if (layoutManager.pageSelectedListener != null) {
                layoutManager.pageSelectedListener!!.onPageSelected(true, layoutManager.getPosition(view))
            }
        } else {
            if (layoutManager.pageSelectedListener != null) {
                layoutManager.pageSelectedListener!!.onPageSelected(false, layoutManager.getPosition(view))
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // Idle is reported only when a child detaches while the item count is exactly 1.
        if (layoutManager.pageSelectedListener != null && layoutManager.getItemCount() == 1) {
            layoutManager.pageSelectedListener!!.onPageIdle()
        }
    }
}
