/*
 * Reacts to the result of a camera permission request, taking the grant flag and acting on the
 * given fragment. When granted, it binds the presenter's use cases, hands the renderer a frame
 * size taken from the display size, and then puts a new texture view into the preview container
 * with the fragment's surface listener attached. When denied, it shows a short toast and finishes
 * the hosting activity. Both branches log decoded messages through the event dispatcher.
 */
package app.camera.preview

import android.widget.Toast
import com.mc.cpyr.module_photo.databinding.CameraPreviewBinding
import app.camera.image.ImageCacheAccess
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.ui.texture.PlayerTextureView
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment

class CameraPermissionCallback(val fragment: CameraPreviewFragment) :
    Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 133))
        if (granted) {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 1))
            ImageCacheAccess.getHolder().logMessage(ByteStringDecoder.decode(byteArrayOf(), 199))
            val control = fragment.presenter
            control.bindUseCases()
            val control1 = fragment.presenter
            var frameWidth: Int
            var frameHeight: Int
            // Width and height are swapped when the camera is rotated by 90 or 270 degrees
            if (control1.getOrientation() != 90 && fragment.presenter.getOrientation() != 270) {
                val c2 = fragment.presenter
                frameWidth = c2.getDisplayWidth()
                val c3 = fragment.presenter
                frameHeight = c3.getDisplayHeight()
            } else {
                // A 90 or 270 degree orientation swaps the sides, so a 1080 by 1920 display gives
                // frameWidth 1920 and frameHeight 1080.
                val c2 = fragment.presenter
                frameWidth = c2.getDisplayHeight()
                val c4 = fragment.presenter
                frameHeight = c4.getDisplayWidth()
            }
            val cameraThread = fragment.cameraThread
            val renderer = cameraThread.renderer
            renderer.frameWidth = frameWidth
            renderer.frameHeight = frameHeight
            // Layout is recalculated only once the renderer already knows a nonzero view width and
            // height.
            if (renderer.viewWidth != 0 && renderer.viewHeight != 0) {
                renderer.updateCoordinates()
                renderer.updateLayers()
            }
            val playerTextureView = PlayerTextureView(fragment.requireContext())
            // The new view is stored on the fragment first, because the next steps add and
            // configure it through fragment.settings.
            fragment.settings = playerTextureView
            val binding = fragment.viewBinding as CameraPreviewBinding
            binding.previewContainer.addView(fragment.settings)
            fragment.settings.setSurfaceTextureListener(fragment.surfaceListener)
            return
        } else {
            EventDispatcher.logMessage(ByteStringDecoder.decode(byteArrayOf(), 158))
            // A duration of 0 is the short toast length.
            Toast.makeText(fragment.requireContext(), ByteStringDecoder.decode(byteArrayOf(), 43), 0).show()
            fragment.requireActivity().finish()
            return
        }
    }
}
