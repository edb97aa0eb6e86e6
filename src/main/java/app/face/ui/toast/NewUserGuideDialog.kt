/*
 * Shows a guide dialog that suggests a face type different from the one passed in the fragment
 * arguments and reports the user's choice. The dialog view is inflated in createView and kept in a
 * lateinit binding, which onActivityCreated then fills. onActivityCreated reads the argument,
 * resolves it to a FaceType, picks a different random index, and shows that index's image and
 * texts. The confirm button reports the picked index, and the close button reports -2.
 */
package app.face.ui.toast

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.crypto.xor.ByteStringDecoder
import app.permission.request.debounceClickAction
import app.camera.image.ImageCacheAccess
import app.anim.overlay.ToastHelper
import app.face.camera.magic.R
import app.face.camera.magic.databinding.MagicNewUserGuideDialogBinding
import com.mc.cpyr.lib_camera.FaceType
import app.crypto.xor.StringDecoder

class NewUserGuideDialog: BaseDialogFragment() {
    private lateinit var binding: MagicNewUserGuideDialogBinding
    /**
     * Raw argument value, matched against FaceType.value below.
     */
    private var faceTypeValue: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every call in configureDialog uses dialog?, so each does nothing if no dialog exists.
        configureDialog()
        arguments?.let {
            faceTypeValue = it.getString(ByteStringDecoder.decode(byteArrayOf(), 11), "") ?: ""
            ImageCacheAccess.instance().cache(ByteStringDecoder.decode(byteArrayOf(), 173) + faceTypeValue)
        }
        // find FaceType enum using its value
        val faceType = try {
            // A value that matches no FaceType falls back to BACK_CHILDHOOD rather than failing.
            FaceType.values().firstOrNull { it.value == faceTypeValue } ?: FaceType.BACK_CHILDHOOD
        } catch (_: Exception) {
            FaceType.BACK_CHILDHOOD
        }
        ImageCacheAccess.instance().cache(StringDecoder.decode(byteArrayOf(), 206) + faceType.ordinal)
        // pick a random index other than the current type's ordinal
        val validTypes = listOf(0, 1, 2, 3)
        // Removing the current ordinal still leaves at least three of the four indices, so
        // random() never sees an empty list. For example, ordinal 2 leaves 0, 1 and 3. An ordinal
        // above 3 removes nothing.
        val randomized = validTypes.filter { it != faceType.ordinal }.random()
        ImageCacheAccess.instance().cache(StringDecoder.decode(byteArrayOf(), 102) + randomized)
        // randomized always comes from 0 to 3, so exactly one branch runs.
        when(randomized) {
            1 -> {
                binding.guideImage.setImageResource(R.drawable.magic_camera_img_pop_tn)
                binding.titleText.setText(StringDecoder.decode(byteArrayOf(), 217))
                binding.contentText.setText(ByteStringDecoder.decode(byteArrayOf(), 24))
            }
            0 -> {
                binding.guideImage.setImageResource(R.drawable.magic_camera_img_pop_bl)
                binding.titleText.setText(ByteStringDecoder.decode(byteArrayOf(), 199))
                binding.contentText.setText(StringDecoder.decode(byteArrayOf(), 48))
            }
            2 -> {
                binding.guideImage.setImageResource(R.drawable.magic_camera_img_pop_mhl)
                binding.titleText.setText(StringDecoder.decode(byteArrayOf(), 176))
                binding.contentText.setText(StringDecoder.decode(byteArrayOf(), 241))
            }
            3 -> {
                binding.guideImage.setImageResource(R.drawable.magic_camera_img_pop_xbzh)
                binding.titleText.setText(ByteStringDecoder.decode(byteArrayOf(), 92))
                binding.contentText.setText(ByteStringDecoder.decode(byteArrayOf(), 80))
            }
        }

        // -2 lies outside 0 to 3, so a close can't be mistaken for a chosen index.
        binding.closeButton.setOnClickListener { ToastHelper.cancel(); deliverResult(-2); dismissAllowingStateLoss() }
        binding.confirmButton.debounceClickAction {
            deliverResult(randomized)
            dismissAllowingStateLoss()
        }
    }

    /**
     * ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
     */
    override fun getBackgroundDrawable(): Drawable? = ColorDrawable(0)
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        val binding = MagicNewUserGuideDialogBinding.inflate(
            inflater, container, false
        )
        // The binding must be stored here before onActivityCreated uses it, or the lateinit access
        // throws UninitializedPropertyAccessException.
        this.binding = binding
        return binding
    }

    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // setCancelable(false) already stops the back key from cancelling, and the key listener
        // also consumes that key.
        dialog?.setOnKeyListener(DismissKeyListener())
    }

    // consumes the back key so the dialog cannot be closed with it
    class DismissKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning false for every other key leaves it to normal dialog handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    companion object {
        init {
            // decodes one string when the class is loaded
            ByteStringDecoder.decode(byteArrayOf(), 79)
        }
    }
}
