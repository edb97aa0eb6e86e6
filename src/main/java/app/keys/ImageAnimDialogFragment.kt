/*
 * Shows a dialog that cannot be cancelled, has a transparent background and takes its width and
 * height from DialogConfig. Its content is the ImageAnimBinding layout. The code sets no listeners
 * on its views, so it closes only when other code dismisses it.
 */
package app.keys

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.common.ui.base.util.size.DialogConfig
import app.camera.face.databinding.ImageAnimBinding

class ImageAnimDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ImageAnimBinding

    override fun getDialogWidth(): Int {
        return DialogConfig.getWidth()
    }

    override fun getDialogHeight(): Int {
        return DialogConfig.getHeight()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses are consumed, so together with the two calls above, neither the back key
        // nor an outside touch closes the dialog.
        dialog?.setOnKeyListener(BackKeyListener())

    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding is lateinit, so reading it before createView runs throws.
        binding = ImageAnimBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
