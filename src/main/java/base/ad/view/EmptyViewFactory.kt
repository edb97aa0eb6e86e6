package base.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.cache.entry.AdInfo
import app.ad.click.ViewFactory

/** The view factory of a list slot that names no renderer: it draws an empty view in the ad's place. */
class EmptyViewFactory : ViewFactory {
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View = View(context)
}
