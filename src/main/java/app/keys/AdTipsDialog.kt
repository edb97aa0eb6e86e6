/*
 * Shows a tips dialog with a title, a message and two buttons, reporting the chosen button through
 * notifyResult before dismissing. createBinding stores binding, and onActivityCreated later fills
 * in the text and click listeners on it, so that order is required. The title and message come
 * from the fragment arguments when they are present.
 */
package app.keys

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.camera.face.DorvaDexLayouts
import app.camera.face.ui.databinding.ChangeBgDialogTipsBinding
import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class AdTipsDialog : BaseDialogFragment() {

    @kotlin.jvm.JvmField
    var title: String = ""

    @kotlin.jvm.JvmField
    var message: String = ""

    lateinit var binding: ChangeBgDialogTipsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancelling is disabled, so neither back nor an outside touch cancels the dialog, and key
        // events go to KeyBackListener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(KeyBackListener())

        // With arguments present, a missing key yields the empty default, which overwrites any
        // title or message set directly on the fields.
        arguments?.let { args ->
            title = args.getString(StringDecoder.decode(byteArrayOf(), 144), "")
            message = args.getString(ByteStringDecoder.decode(byteArrayOf(), 143), "")
        }

        binding.titleView.text = title
        binding.messageView.text = message

        binding.positiveButton.setOnClickListener {
            DebugLog.log(ByteStringDecoder.decode(byteArrayOf(), 206))
            notifyResult(DialogInterface.BUTTON_POSITIVE)
            // Dismissing with state loss allowed still works after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.negativeButton.setOnClickListener {
            DebugLog.log(StringDecoder.decode(byteArrayOf(), 64))
            notifyResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, DorvaDexLayouts.change_bg_dialog_tips, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 64)
            ByteStringDecoder.decode(byteArrayOf(), 201)
        }
    }
}
