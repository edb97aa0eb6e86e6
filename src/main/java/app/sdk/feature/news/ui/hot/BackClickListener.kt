package app.sdk.feature.news.ui.hot

import android.app.Activity
import android.view.View

/** The back button of the hot-word input page: closes the page. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
