/*
 * A LinearLayout that handles touches itself. Down, up, move, outside and cancel actions are
 * logged and reported as consumed. Any other action goes to the default LinearLayout handling.
 * Move logs append the event's x and y coordinates.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder

/**
 * Logs the touch events it receives and consumes down, move, up, cancel and outside events.
 */
class TouchLayout(context: Context?, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Only forwards to the parent implementation, so behaviour is unchanged.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gives a null action, matches no constant and reaches the else branch.
        // Because action is not masked, pointer-down and pointer-up events with an index in the
        // high bits also fall through to else.
        when (event?.action) {
            // Consuming the down event keeps the rest of the gesture routed to this view.
            MotionEvent.ACTION_DOWN -> {
                Log.d(
                    StringDecoder.decode(
                        byteArrayOf(), 82
                    ), TextDecoder.decode(byteArrayOf(), 63)
                )
            }
            MotionEvent.ACTION_UP -> {
                Log.d(
                    TextDecoder.decode(byteArrayOf(), 22),
                    TextDecoder.decode(byteArrayOf(), 90)
                )
            }
            MotionEvent.ACTION_MOVE -> {
                // The non-null assertion holds because the action could only match when the event
                // was non-null.
                Log.d(
                    StringDecoder.decode(
                        byteArrayOf(), 78
                    ), TextDecoder.decode(byteArrayOf(), 37) + event!!.x + TextDecoder.decode(
                        byteArrayOf(), 229
                    ) + event.y
                )
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(
                    TextDecoder.decode(byteArrayOf(), 47),
                    StringDecoder.decode(
                        byteArrayOf(), 29
                    )
                )
            }

            MotionEvent.ACTION_CANCEL -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 54),TextDecoder.decode(byteArrayOf(), 157))
            }
            else -> return super.onTouchEvent(event)
        }
        // Every listed action ends here, so the event counts as handled and is not passed back to
        // the parent.
        return true
    }
}
