package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a game's dialogs for a page: the block of [show] gets the code that the dialog closes with ([setResult]),
 * while the page lives.
 */
class DialogHelper(private val owner: Fragment) {

    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        manager.setFragmentResultListener(RESULT_KEY, owner) { _, bundle -> onResult(bundle.getInt(RESULT_CODE)) }
        dialog.show(manager, tag)
    }

    companion object {
        /** Shows the dialog that [create] makes, unless one under [tag] is already shown. */
        @JvmStatic
        fun showDialog(tag: String, manager: FragmentManager, create: () -> DialogFragment) {
            if (manager.findFragmentByTag(tag) == null) create().show(manager, tag)
        }

        private const val RESULT_KEY = "game_dialog_result"
        private const val RESULT_CODE = "code"

        /** Closes [dialog], handing [code] to the block that [show] was given. */
        @JvmStatic
        fun setResult(dialog: DialogFragment, code: Int) {
            dialog.parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle().apply { putInt(RESULT_CODE, code) })
            dialog.dismissAllowingStateLoss()
        }
    }
}
