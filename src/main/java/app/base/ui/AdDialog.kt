package app.base.ui

import androidx.fragment.app.Fragment

/** The ad dialog of a page; no ad is shown in this build, so its callback is only kept. */
class AdDialog(val fragment: Fragment) {
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
