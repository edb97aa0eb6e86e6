/*
 * Applies the zoom slider's final value directly as the camera zoom ratio when the user ends a
 * drag; the start and stop callbacks do nothing.
 */
package app.gallery

import app.scenes.tools.listener.SliderListener
import app.scenes.tools.listener.SliderView
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class ZoomSliderListener(
    private val fragment: MagnifierFragment,
) : SliderListener {
    override fun onDragStart(slider: SliderView?, fromUser: Boolean) {
    }

    override fun onDragEnd(slider: SliderView?, value: Float, min: Float, fromUser: Boolean) {
        val zoomState = fragment.cameraInfo.zoomState
        if (fromUser) {
            // The ratio is set only when the zoom state already holds a value; the slider value is
            // used unscaled, so 3.0 requests a ratio of 3.0.
            zoomState.value?.let {
                it.zoomRatio
                MagnifierFragment.requireCameraControl(fragment).setZoomRatio(value)
            }
        }
    }

    override fun onDragStop(
        slider: SliderView?,
        boolean: Boolean
    ) {
    }

}
