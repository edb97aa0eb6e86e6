/*
 * Feeds every touch to a ScaleGestureDetector and reports each pinch step to customTouchListener.
 * While no listener is set, pinches are dropped.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/** The camera preview's touch listener: a pinch hands its scale step to [customTouchListener] as a zoom. */
class CameraPreviewTouchListener(context: Context) : View.OnTouchListener {

    interface CustomTouchListener {
        fun zoom(delta: Float)
    }

    var customTouchListener: CustomTouchListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the ratio since the previous scale event: above 1 when the fingers
            // spread, below 1 when they pinch in.
            customTouchListener?.zoom(detector.scaleFactor)
            // Returning true makes the detector measure the next factor from this step.
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = scaleDetector.onTouchEvent(event)
}
