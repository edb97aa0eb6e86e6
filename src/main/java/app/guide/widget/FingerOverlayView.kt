/*
 * Shows a guide layout inflated into itself and removes itself from viewGroup on the first touch.
 * A caller must add the view to a container and set viewGroup to that container; if viewGroup
 * stays null, touches are consumed but the overlay stays.
 */
package app.guide.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.camera.face.DorvaDexLayouts
import app.camera.face.cartoon.databinding.LscLayoutBatChaKlContainerBinding
import app.crypto.xor.StringDecoder

class FingerOverlayView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, null, defStyleAttr) {

    lateinit var binding: LscLayoutBatChaKlContainerBinding
    var activity: Activity? = null
    lateinit var highLightRect: Rect
    lateinit var tranTargetPointF: PointF
    var canTouchOtherView = false

    init {
        Log.d(StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 205))
        // attachToParent is true, so the inflated layout is added as this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), DorvaDexLayouts.view_finger_up_down_component, this, true)
    }

    var viewGroup: ViewGroup? = null

    // Any touch dismisses the overlay by detaching it from its container
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        this.viewGroup?.removeView(this)
        // Returning true consumes every event, so views beneath the overlay never receive it.
        return true
    }

}
