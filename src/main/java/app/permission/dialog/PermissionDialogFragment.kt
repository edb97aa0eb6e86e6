/*
 * Shows a dialog sized from 311 by 361 dp, with title and content taken from its arguments. Each
 * of its two buttons caches a decoded value under message and then dismisses the dialog. The owner
 * should set message before a click, or the empty default becomes the key. The binding exists only
 * after createView runs.
 */
package app.permission.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.crypto.xor.ByteStringDecoder
import app.util.metrics.display.MetricsResolver
import app.base.dialog.BaseDialogFragment
import app.base.di.AppComponentHolder
import app.base.ui.widget.view.shape.drawable.BackgroundDrawable as EarningsSnapshot
import app.scenes.ui.databinding.PermissionDialogBinding
import app.crypto.xor.StringDecoder

class PermissionDialogFragment : BaseDialogFragment() {

    lateinit var binding: PermissionDialogBinding
    /**
     * Both click listeners use this as the cache key.
     */
    var message: String = ""
    /** The cache key under which its opener keeps the activity that showed it. */
    var cacheKey: String? = null

    /**
     * For example, at density 2.0 this gives 311 × 2 + 0.5 = 622.5, which truncates to 622 pixels.
     */
    override fun getDialogWidth(): Int {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // 311dp converted to pixels, rounded
            return (MetricsResolver.resolve(byteArrayOf(), 115, resources).density * 311.0f + 0.5f).toInt()
        }

    override fun getDialogHeight(): Int {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // 361dp converted to pixels, rounded
            return (MetricsResolver.resolve(byteArrayOf(), 115, resources).density * 361.0f + 0.5f).toInt()
        }

    override val background: Drawable?
        get() = EarningsSnapshot(context, 0)


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PermissionDialogBinding.inflate(inflater, container, false)

        // getString returns a String, so setText shows it as literal text and does not look it up
        // as a resource id.
        arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 109))?.let { titleResId ->
            binding.tvTitle.setText(titleResId)
        }

        // If the arguments are absent or lack the key, the view keeps its layout text.
        arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 175))?.let { content ->
            binding.tvContent.setText(content)
        }

        binding.btnSettings.setOnClickListener(OpenSettingsListener(this))

        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))

        return binding

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded when the class is loaded; the results are not kept
            ByteStringDecoder.decode(byteArrayOf(), 110)
            StringDecoder.decode(byteArrayOf(), 105)
        }
    }
}
