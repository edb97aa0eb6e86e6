package app.gallery

import O000O00O.oOo00OoO.o00Oo.o00ooOO0
import androidx.lifecycle.LiveData
import app.camera.gesture.ZoomListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class CameraZoomListener(
    private val fragment: MagnifierFragment,
    private val zoomState: LiveData<o00ooOO0>
) : ZoomListener {
    override fun onZoomRatioChanged(ratio: Float) {
        zoomState.value?.run {
            val newZoomRatio = this.oOo00Oo() * ratio
            MagnifierFragment.requireCameraControl(fragment).oOOoooOo(newZoomRatio)
            MagnifierFragment.requireBinding(fragment).zoomSlider.setProgress(newZoomRatio)
        }
    }

    override fun onTouchDown(pointX: Float, pointY: Float) {
    }

    override fun onTouchUp(pointX: Float, pointY: Float) {
    }

    override fun onTouchMove(pointX: Float, pointY: Float) {
    }

}
