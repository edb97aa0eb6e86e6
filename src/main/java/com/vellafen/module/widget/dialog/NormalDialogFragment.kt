/*
 * Builds an AlertDialog from the DialogBean handed to newInstance. The bean is kept only in a
 * field, not in the fragment's arguments, so a fragment the system recreates has a null bean and
 * shows an empty dialog.
 */
package com.vellafen.module.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A confirm dialog: [DialogBean]'s title and content, with its left and right buttons running their callbacks. */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: String,
        val content: CharSequence,
        val leftText: String,
        val rightText: String,
        val leftCallback: () -> Unit,
        val rightCallback: () -> Unit
    )

    private var bean: DialogBean? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Copied to a local so that the button lambdas capture this bean, not the mutable field.
        val data = bean
        val builder = AlertDialog.Builder(requireContext())
        if (data != null) {
            builder.setTitle(data.title)
                .setMessage(data.content)
                .setNegativeButton(data.leftText) { _, _ -> data.leftCallback() }
                .setPositiveButton(data.rightText) { _, _ -> data.rightCallback() }
        }
        // Without a bean this returns a dialog with no title, message or buttons.
        return builder.create()
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().also { it.bean = bean }
    }
}
