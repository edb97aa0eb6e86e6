package app.guide.click

import android.view.View

/** A tap on the news guide's highlighted view: the view gets the click and the guide closes. */
class GuideAnimClickListener(private val action: GuideBuildWithAnimAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.parent.view.performClick()
        action.parent.viewModel.guide?.dismiss()
    }
}
