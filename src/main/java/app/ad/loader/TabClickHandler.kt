package app.ad.loader

import android.view.View

import androidx.fragment.app.FragmentActivity

import app.feed.ad.AdNavigator
import android.view.View as ViewHost

class TabClickHandler(val hostView: ViewHost) : ViewBinder {
    override fun bindView(item: BaseItem, view: View) {
        val context = hostView.context
        if (context is FragmentActivity) {
            AdNavigator.navigate(context, item)
        }
    }
}
