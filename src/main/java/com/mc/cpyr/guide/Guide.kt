/*
 * Builder collects the guide's settings, and create wraps the builder in a Guide without copying
 * it, so setters called later still change the guide. show adds a MaskView over the activity's
 * content, and dismiss removes it; both tell the visibility listener. MaskView reads the builder
 * at each step. On layout it finds the hole from the target's window position and places the
 * component views around it. On draw it dims everything and cuts out the hole. On touch it reports
 * taps and may dismiss.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide over an activity's page: it dims the page (alpha 0..255) but for a rounded hole around the target
 * view, and shows its [Component]s next to the hole. A tap goes to the click handler (in the hole or not) and,
 * with [Configuration.autoDismiss], closes the guide. With outside touches on, a touch outside the hole goes on
 * to the page below.
 */
class Guide private constructor(private val builder: Builder) {

    /**
     * Set only while shown, so a second show does nothing and a dismiss with nothing shown neither
     * removes views nor calls onDismiss.
     */
    private var mask: MaskView? = null

    fun show(activity: Activity) {
        if (mask != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = MaskView(activity)
        // Added last at full size, so it is drawn over every view already in the content.
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mask = view
        builder.visibilityListener?.onShown()
    }

    fun dismiss() {
        val view = mask ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Clearing the view lets the same Guide be shown again.
        mask = null
        builder.visibilityListener?.onDismiss()
    }

    fun hide() = dismiss()

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    /** A tap on the guide: [inTarget] when it falls in the hole over the target view. */
    interface ClickHandler {
        fun onClick(view: View, inTarget: Boolean)
    }

    class Configuration {
        var autoDismiss = true
    }

    class Builder {
        internal var targetView: View? = null
        /**
         * 0 to 255, out of range values are clamped when drawn; the default 150 dims the page
         * partly.
         */
        internal var alpha = 150
        internal var corner = 0
        /**
         * Pixels added to each side of the target's bounds to make the hole.
         */
        internal var padding = 0
        internal var outsideTouchable = false
        internal var visibilityListener: OnVisibilityChangedListener? = null
        internal var clickHandler: ClickHandler? = null
        internal val components = ArrayList<Component>()
        val configuration = Configuration()

        fun setTargetView(view: View) = apply { targetView = view }
        fun setAlpha(alpha: Int) = apply { this.alpha = alpha }
        fun setHighlightCorner(px: Int) = apply { corner = px }
        fun setHighlightPadding(px: Int) = apply { padding = px }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }
        fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { visibilityListener = listener }
        fun setClickHandler(handler: ClickHandler) = apply { clickHandler = handler }
        fun addComponent(component: Component) = apply { components.add(component) }
        /**
         * The activity is not used here; the guide only needs it again in show.
         */
        fun create(activity: Activity): Guide = Guide(this)
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val hole = RectF()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * CLEAR erases the pixels it covers inside the layer, which cuts the hole out of the dim
         * fill.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        /**
         * Converts the components' offsets from dp to pixels.
         */
        private val density = resources.displayMetrics.density

        init {
            setWillNotDraw(false)
            val inflater = LayoutInflater.from(context)
            for (component in builder.components) {
                // The tag links each child to its component so onLayout can place it.
                addView(component.createView(inflater).also { it.tag = component },
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }

        private fun findHole() {
            val target = builder.targetView ?: return
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val me = IntArray(2).also { getLocationInWindow(it) }
            // Both locations are in window coordinates, so the difference puts the target in the
            // mask's own coordinates: target at (100, 300) with the mask at (0, 80) gives a
            // top-left of (100, 220), and padding 10 makes it (90, 210).
            val r = Rect(at[0] - me[0], at[1] - me[1], at[0] - me[0] + target.width, at[1] - me[1] + target.height)
            r.inset(-builder.padding, -builder.padding)
            hole.set(r)
        }

        /**
         * No super call: only children tagged with a component are placed, and others are skipped.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            findHole()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val c = child.tag as? Component ?: continue
                val w = child.measuredWidth
                val h = child.measuredHeight
                // Lines the child up along the hole. A left or right anchor uses fitY, and an
                // above or below anchor uses fitX. With a hole from x 90 to 290 and a child 100
                // wide: 16 gives 90, 32 gives 190, and anything else centres at 140.
                val fitX = when (c.getFitPosition()) {
                    16 -> hole.left
                    32 -> hole.right - w
                    else -> hole.centerX() - w / 2f
                }
                val fitY = when (c.getFitPosition()) {
                    16 -> hole.top
                    32 -> hole.bottom - h
                    else -> hole.centerY() - h / 2f
                }
                // Anchor 4 with a hole bottom of 430 puts the child's top at 430; any anchor not
                // in 1 to 4 centres the child on the hole.
                val (x, y) = when (c.getAnchor()) {
                    1 -> hole.left - w to fitY
                    2 -> fitX to hole.top - h
                    3 -> hole.right to fitY
                    4 -> fitX to hole.bottom
                    else -> hole.centerX() - w / 2f to hole.centerY() - h / 2f
                }
                // An offset of 8 dp at density 3 moves the child 24 px; toInt drops the fraction.
                val l = (x + c.getXOffset() * density).toInt()
                val t = (y + c.getYOffset() * density).toInt()
                child.layout(l, t, l + w, t + h)
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            // The offscreen layer keeps CLEAR from erasing the page below; restoreToCount draws
            // the cut fill back, then super draws the components undimmed on top.
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            paint.color = Color.argb(builder.alpha.coerceIn(0, 255), 0, 0, 0)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            canvas.drawRoundRect(hole, builder.corner.toFloat(), builder.corner.toFloat(), clear)
            canvas.restoreToCount(layer)
            super.dispatchDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // The hole and the event share the mask's coordinates, so no conversion is needed.
            val inTarget = hole.contains(event.x, event.y)
            // Outside touches on: a touch outside the hole goes on to the page below.
            if (builder.outsideTouchable && !inTarget) return false
            // Only the up event counts as a tap. Returning true for the down event keeps the rest
            // of the gesture here and away from the page below.
            if (event.action == MotionEvent.ACTION_UP) {
                builder.clickHandler?.onClick(this, inTarget)
                if (builder.configuration.autoDismiss) dismiss()
            }
            return true
        }
    }
}
