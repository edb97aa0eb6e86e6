package app.ad.flow.fragment

import android.view.View

/** The video unlock page's close icon: closes the page, as the flow's other unlock pages close theirs. */
class ViewClickAction(private val fragment: UnlockVideoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.closeScreen()
    }
}
