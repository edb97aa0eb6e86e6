/*
 * Dialog fragment that shows a single animation on a rounded, dark, translucent background with
 * nothing dimmed behind it. The base class asks it for the background, the width and the binding.
 * The lateinit binding field is filled in createBinding and must be set before onActivityCreated
 * uses it to start the animation and attach a DialogAnimatorListener that receives this fragment.
 * onStart clears the window dim each time the dialog starts.
 */
package app.wallpaper.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.base.ui.widget.view.shape.drawable.BackgroundDrawable as DialogBackground
import app.camera.core.wallpaper.databinding.CleanViewHolder
import app.crypto.xor.ByteStringDecoder
import runtime.coroutines.CoroutineUtils.dp

internal class WallpaperDialogFragment : BaseDialogFragment() {
    private lateinit var binding: CleanViewHolder

    override fun createDialogBackground(): Drawable? {
        // Read as ARGB, 0xCC222222 is alpha 0xCC (204 of 255, about 80% opaque) over dark grey;
        // toInt() is required because the literal exceeds Int.MAX_VALUE and so is a Long.
        val dialogBackground = DialogBackground(context, 0xCC222222.toInt())
        context?.let {
            dialogBackground.setRadius(dp(it, 10))
        }
        return dialogBackground
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = CleanViewHolder.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.animationView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 189))
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(DialogAnimatorListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0f
        window?.attributes = layoutParams
    }
}
