/*
 * Shows a bottom-anchored dialog that the user cannot cancel, with a preview image taken from the
 * activity-scoped GalleryState cover, and shares that preview through WXManager. Both buttons draw
 * the switchLayout view into a bitmap, save it asynchronously under the app's files directory, and
 * hand the result to a WxSelectCallback tagged 0 or 1. createBinding fills the binding field, so
 * it must run before onActivityCreated reads it.
 */
package app.gallery.folder.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ad.AdLoader
import app.base.dialog.BaseDialogFragment
import app.binding.layout.ShareDialogBaseBinding
import app.binding.layout.ShareDialogBinding
import app.camera.image.ImageCacheAccess
import app.changebg.compress.GalleryState
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.media.picker.ResourceIds
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.internal.functions.Functions
import java.io.File

class ShareDialogFragment : BaseDialogFragment() {
    lateinit var binding: ShareDialogBaseBinding

    /**
     * Scoped to the activity, so the cover LiveData is shared with the host activity;
     * NewInstanceFactory needs GalleryState to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GalleryState::class.java)
    }

    override fun getStyle(): Int {
        return AdLoader.getDialogStyle()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel and outside-touch disabled, BackKeyListener alone decides what the back key
        // does.
        dialog?.setOnKeyListener(BackKeyListener())

        binding.textBar.setOnClickListener {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 133))
            // Result code -1 is set before dismissal so it is in place when the dialog closes.
            setResultCode(-1)
            dismissAllowingStateLoss()
        }

        // 观察分享图片
        viewModel.cover.observe(this, Observer {
            // Each new cover bitmap replaces the image inside switchLayout, the same view
            // shareBitmap later renders.
            binding.switchLayout.findViewById<ImageView>(ResourceIds.image_share).setImageBitmap(it)
        })

        binding.btnSubmit.setOnClickListener {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 78))
            shareBitmap(0)
            ImageCacheAccess.getInstance().save(TextDecoder.decode(byteArrayOf(), 49))
        }

        binding.btnCancel.setOnClickListener {
            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 51))
            shareBitmap(1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the dialog, including another activity coming to the front.
        dismiss()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        EventDispatcher.logMessage(TextDecoder.decode(byteArrayOf(), 92))
        return ShareDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Renders the share view into a bitmap, saves it under the files dir and hands it to WXManager.
    private fun shareBitmap(type: Int) {
        with(WXManager) {
            val wxManager = WXManager(requireContext(), this@ShareDialogFragment)
            binding.switchLayout.apply {
                // Uses the view's laid-out size; RGB_565 has no alpha and takes 2 bytes per pixel,
                // so 1080×600 needs about 1.3 MB, and a zero width or height makes createBitmap
                // throw.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                draw(Canvas(bitmap))
                val baseDir = requireContext().filesDir
                val filePath = baseDir.absolutePath + File.separator + TextDecoder.decode(byteArrayOf(), 232)
                // The path is the same on every call, so each share overwrites the last file; save
                // errors go to RxJava's global error handler.
                wxManager.saveBitmapAsync(bitmap, filePath).subscribe(
                    WxSelectCallback(type, wxManager),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
            }
        }
    }

    companion object
}
