/*
 * Toggles the camera torch on a click and mirrors its state in the back button's background
 * drawable. When permissionRequested is true, the torch is switched off and flashEnabled keeps its
 * old value; otherwise flashEnabled decides whether the torch goes on or off and is then flipped
 * to match.
 */
package app.gallery

import android.view.View
import app.AppResources
import app.ui.binding.FocusPreviewBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class MagnifierFlashClickListener(val fragment: MagnifierFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This check comes before flashEnabled, so while it holds every click turns the torch off.
        if (fragment.permissionRequested) {
            (fragment.mBinding as FocusPreviewBinding).backButton.background = fragment.resources.getDrawable(AppResources.ic_magnifier_shooting_flashlight_not)
            fragment.requireCameraControl().enableTorch(false)
        } else {
            // In both branches the drawable is swapped before enableTorch is called, and
            // flashEnabled is updated last.
            if (!fragment.flashEnabled) {
                // 闪光灯打开
                (fragment.mBinding as FocusPreviewBinding).backButton.background = fragment.resources.getDrawable(AppResources.ic_magnifier_shooting_flashlight_sel)
                fragment.requireCameraControl().enableTorch(true)
                fragment.flashEnabled = true
            } else {
                // 闪光灯关闭
                (fragment.mBinding as FocusPreviewBinding).backButton.background = fragment.resources.getDrawable(AppResources.ic_magnifier_shooting_flashlight_not)
                fragment.requireCameraControl().enableTorch(false)
                fragment.flashEnabled = false
            }
        }
    }
}
