/*
 * Builds a title-and-message dialog that cannot be cancelled. newInstance stores both strings in
 * the arguments Bundle, and onActivityCreated reads them back, fills the two text views and wires
 * the buttons. Confirm passes Activity.RESULT_OK and cancel passes -3 to dismissWithResult before
 * the dialog is dismissed. createView must run first, because onActivityCreated reads its binding.
 */
package app.keys

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.camera.face.databinding.TipsBinding
import app.crypto.xor.ByteStringDecoder
import app.keys.BackKeyListener as BackKeyHandlerListener
import app.crypto.xor.StringDecoder

class TipsDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            // Decoded once when the class loads; the results are not used
            StringDecoder.decode(byteArrayOf(), 110)
            ByteStringDecoder.decode(byteArrayOf(), 237)
        }

        fun newInstance(title: String, message: String): TipsDialogFragment {
            val args = Bundle().apply {
                // These keys are decoded separately from the ones read in onActivityCreated, so
                // the values only come back if both pairs decode to the same strings.
                putString(ByteStringDecoder.decode(byteArrayOf(), 230), title)
                putString(StringDecoder.decode(byteArrayOf(), 31), message)
            }
            return TipsDialogFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: TipsBinding

    private var title: String = ""
    private var message: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyHandlerListener())

        // With no arguments the fields keep their empty defaults, and for a missing key getString
        // returns the "" default instead of null.
        arguments?.let {
            title = it.getString(ByteStringDecoder.decode(byteArrayOf(), 102), "")
            message = it.getString(StringDecoder.decode(byteArrayOf(), 194), "")
        }

        binding.titleView.text = title
        binding.messageView.text = message

        binding.confirmButton.setOnClickListener {
            dismissWithResult(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            // -3 differs from RESULT_OK (-1), so the caller can tell the cancel path from confirm.
            dismissWithResult(-3)
            dismissAllowingStateLoss()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = TipsBinding.inflate(
            inflater, container, false
        )
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
