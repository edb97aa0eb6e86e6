package app.keys

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.camera.face.ui.databinding.ChangeBgDialogErrorBinding

/** The background editor's error dialog: the picture could not be made; its button closes it (the editor then
 * closes, SaveResultObserver). */
class ChangeBgErrorDialog : BaseDialogFragment() {

    private lateinit var binding: ChangeBgDialogErrorBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChangeBgDialogErrorBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding
    }
}
