package com.mc.cpyr.module_magic_camera.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.face.ui.toast.ToastDialogFragment
import java.io.File

/**
 * The magic camera's result page as its save button (`SaveClickListener`) reads it: the results ([items]), the one
 * shown ([selectedIndex]), and a notice of the save's outcome.
 */
class FenriZaResultFragment : Fragment() {
    /** A result picture; [pending] once it is saved to the gallery. */
    class ResultItem(var result: File?, var pending: Boolean = false)

    val items = mutableListOf<ResultItem>()
    var selectedIndex = 0
    val scope get() = lifecycleScope

    /** The camera's toast dialog with [message]; its animation tells [success]. */
    fun showNoticeDialog(message: String, success: Boolean) {
        ToastDialogFragment().apply {
            this.message = message
            playAnimation = success
        }.show(childFragmentManager, ToastDialogFragment::class.java.simpleName)
    }
}
