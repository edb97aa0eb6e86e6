package com.mc.cpyr.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A short message in a plain dialog, closed by a tap outside it or the back key. */
class BasicToastDialog : DialogFragment() {

    private var message: String = ""

    fun showDialog(fm: FragmentManager, message: String) {
        this.message = message
        show(fm, "BasicToastDialog")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("message", message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.getString("message")?.let { message = it }
        return AlertDialog.Builder(requireContext()).setMessage(message).create()
    }
}
