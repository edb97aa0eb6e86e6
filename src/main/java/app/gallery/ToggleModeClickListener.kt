/*
 * Switches the fragment between the default back and front cameras, then reinitializes the camera.
 * Any selector other than the default back one switches to the back camera. permissionRequested is
 * set to true for the front camera and false for the back camera.
 */
package app.gallery

import androidx.camera.core.CameraSelector
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class ToggleModeClickListener(
    private val fragment: MagnifierFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            fragment.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            fragment.permissionRequested = true
        } else {
            fragment.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            fragment.permissionRequested = false
        }

        // Runs after both fields change, so initCamera sees the new selector.
        fragment.initCamera()
    }
}
