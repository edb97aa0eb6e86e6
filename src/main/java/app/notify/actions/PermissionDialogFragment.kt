/*
 * Dialog that reminds the user about notification permission and is anchored to the bottom of the
 * screen. createBinding inflates the layout, keeps it in binding, builds the title from a decoded
 * prefix, the app name and a decoded suffix, and wires both buttons. The confirm button dismisses
 * the dialog. The theme comes from DialogConfig.
 */
package app.notify.actions

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.config.DialogConfig
import app.base.ui.core.common.config.res.ResourceUtil
import app.base.dialog.BaseDialogFragment
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder
import app.strings.text.DecodedTextBuilder
import app.ui.R
import app.ui.binding.NotifyDialogPermissionBinding

/**
 * 通知权限设置提醒
 */
class PermissionDialogFragment : BaseDialogFragment() {

    /**
     * This field is assigned only inside createBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotifyDialogPermissionBinding

    override fun getDialogTheme(): Int {
        return DialogConfig.dialogTheme()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // apply stores the binding in the field and returns it, so run then works on that same
        // binding with its views in scope.
        NotifyDialogPermissionBinding.inflate(inflater, container, false).apply {
            binding = this
        }.run {
            title.text = DecodedTextBuilder.newBuilder(byteArrayOf(), 115, title)
                .append(ResourceUtil.getString(R.string.app_name))
                .append(StringDecoder.decode(byteArrayOf(), 202)).toString()
            // The explicit this@PermissionDialogFragment is needed because inside run, this refers
            // to the binding.
            confirmButton.setOnClickListener(DismissClickListener(this@PermissionDialogFragment))
            cancelButton.setOnClickListener(DismissOnClickListener(this@PermissionDialogFragment))
        }

        // Returns the stored field, which is the same object that was configured above.
        return binding
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the companion is first initialised, and the decoded result is discarded.
         */
        init {
            ByteStringDecoder.decode(byteArrayOf(), 61)
        }
    }

}
