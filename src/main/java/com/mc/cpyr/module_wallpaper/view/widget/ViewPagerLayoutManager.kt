/*
 * A vertical linear layout manager that makes a RecyclerView act as a pager with one item per
 * page. When the RecyclerView attaches to a window, the manager connects a PagerSnapHelper and a
 * ViewPagerAttachListener to it. The snap helper pulls items into page alignment. When scrolling
 * comes to rest, the snapped item's adapter position goes to pageSelectedListener, along with a
 * flag saying whether it is the last item. Each scroll call stores its latest delta in position
 * before handing off to LinearLayoutManager.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.PagerSnapHelper
import app.wallpaper.detail.popup.PageStateCallback
import app.wallpaper.detail.popup.ViewPagerAttachListener

class ViewPagerLayoutManager(context: Context?) :
    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    /**
     * 页面选择器
     */
    var pageSelectedListener: PageStateCallback? = null

    var position = 0

    var recyclerView: RecyclerView? = null

    val childAttachListener: RecyclerView.OnChildAttachStateChangeListener =
        ViewPagerAttachListener(this)

    /**
     * The scroll-state and attach callbacks dereference this with !!, so it has to stay non-null
     * while the manager is in use.
     */
    var snapHelper: PagerSnapHelper? = PagerSnapHelper()
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                //滚动静止时
                val viewIdle = snapHelper!!.findSnapView(this)
                if (viewIdle != null) {
                    val index = getPosition(viewIdle)
                    pageSelectedListener?.let {
                        // The page change is reported only when exactly one child view is laid
                        // out, so it fires when a single page fills the list and not while two
                        // pages are partly visible.
                        if (getChildCount() == 1) {
                            it.onPageChanged(index, index == getItemCount() - 1)
                        }
                    }
                }
            }
            //滚动时
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                snapHelper!!.findSnapView(this)?.let { getPosition(it) }
            }
            //滚动且手指离开屏幕时
            RecyclerView.SCROLL_STATE_SETTLING -> {
                snapHelper!!.findSnapView(this)?.let {
                    getPosition(it)
                }
            }
            else -> {}
        }
    }

    override fun scrollVerticallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // This stores the requested pixel delta, not an item index; a 40px scroll leaves position
        // at 40.
        this.position = dx
        //禁止不必要操作
        if (orientation != VERTICAL) {
            return 0
        }
        val scrolled = super.scrollVerticallyBy(dx, recycler, state)
        return scrolled
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        this.position = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * Snapping and child-attach tracking begin only from this point, once the RecyclerView is in a
     * window.
     */
    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        snapHelper!!.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        this.recyclerView!!.addOnChildAttachStateChangeListener(childAttachListener)
    }
}
