package lock.out.core.swipe

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a page's content and lets the user drag it to the right; let go past the sensitivity's share of the width,
 * the content slides out and the [listeners] hear of it, else it slides back.
 */
class SwipeLayout(context: Context) : FrameLayout(context) {
    interface SwipeListener {
        fun onSwipedOut()
    }

    var listeners: MutableList<SwipeListener>? = null

    private var sensitivity = 0.5f
    private var gestureEnabled = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** 0..1: the higher, the shorter the drag that closes the page. */
    fun setSwipeSensitivity(value: Float) {
        sensitivity = value
    }

    fun setSwipeGestureEnable(enable: Boolean) {
        gestureEnabled = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                if (dx > touchSlop && dx > abs(ev.rawY - downY)) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureEnabled) return super.onTouchEvent(event)
        val content = if (childCount > 0) getChildAt(0) else return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> content.translationX = (event.rawX - downX).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (content.translationX > width * (1f - sensitivity)) {
                    content.animate().translationX(width.toFloat()).withEndAction {
                        listeners?.forEach { it.onSwipedOut() }
                    }.start()
                } else {
                    content.animate().translationX(0f).start()
                }
            }
        }
        return true
    }
}
