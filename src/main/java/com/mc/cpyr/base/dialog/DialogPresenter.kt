package com.mc.cpyr.base.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.dialog.BaseDialogFragment

/** Shows the dialogs of a page ([owner]) and hands each one's result code to the page once it is dismissed. */
class DialogPresenter(val owner: LifecycleOwner) {

    fun show(dialog: BaseDialogFragment, fragmentManager: FragmentManager, tag: String, action: (Int) -> Unit) {
        dialog.showForResult(fragmentManager, tag).subscribe { action(it) }
    }
}
