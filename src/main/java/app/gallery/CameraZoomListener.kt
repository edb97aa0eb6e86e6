/*
 * Turns pinch-gesture scale factors into camera zoom. Each reported ratio multiplies the current
 * zoom ratio from the observed zoom state. The product is sent to the fragment's camera control
 * and mirrored on the zoom seek bar, and the touch callbacks do nothing.
 */
package app.gallery

import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData
import app.camera.gesture.ZoomListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class CameraZoomListener(
    private val fragment: MagnifierFragment,
    private val zoomState: LiveData<ZoomState>
) : ZoomListener {
    override fun onZoomRatioChanged(ratio: Float) {
        // Nothing happens while the zoom state has no value; otherwise a current 2.0 times a ratio
        // of 1.1 requests 2.2.
        zoomState.value?.run {
            val newZoomRatio = this.zoomRatio * ratio
            MagnifierFragment.requireCameraControl(fragment).setZoomRatio(newZoomRatio)
            MagnifierFragment.requireBinding(fragment).zoomSeekBar.setProgress(newZoomRatio)
        }
    }

    override fun onTouchDown(pointX: Float, pointY: Float) {
    }

    override fun onTouchUp(pointX: Float, pointY: Float) {
    }

    override fun onTouchMove(pointX: Float, pointY: Float) {
    }

}
