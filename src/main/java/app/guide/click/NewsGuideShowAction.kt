/*
 * Passes GuideHelper the result of TextBinder.bind on the view model, the target view, and the
 * animated builder's invoke, then always returns true.
 */
package app.guide.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.GuideHelper
import lib.ktx.TextBinder

class NewsGuideShowAction(
    val viewModel: GuideController,
    val view: View,
    val activity: FragmentActivity
): () -> Any {

    override fun invoke(): Any {
        GuideHelper.showGuide(TextBinder.bind(viewModel), view, GuideBuildWithAnimAction(this)::invoke)
        return true
    }
}
