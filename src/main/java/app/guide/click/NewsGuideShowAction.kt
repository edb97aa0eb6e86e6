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
        GuideHelper.show(TextBinder.bind(viewModel), view, GuideBuildWithAnimAction(this))
        return true
    }
}
