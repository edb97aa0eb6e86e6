/*
 * Passes the item to AdNavigator.navigate with the host view's context, ignoring the bound view,
 * and does nothing unless that context is a FragmentActivity.
 */
package app.ad.loader

import android.view.View

import androidx.fragment.app.FragmentActivity

import app.feed.ad.AdNavigator

class TabClickHandler(val hostView: View) : ViewBinder {
    override fun bindView(item: BaseItem, view: View) {
        val context = hostView.context
        if (context is FragmentActivity) {
            AdNavigator.navigate(context, item)
        }
    }
}
