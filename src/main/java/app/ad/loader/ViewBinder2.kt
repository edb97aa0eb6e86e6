package app.ad.loader

import android.view.View

/** Binds one value of a feed item (an image, a label) into a view; the adapters call [bindView]. */
abstract class ViewBinder2(val tag: Any?) {

    abstract fun bind(target: View)

    fun bindView(target: View) = bind(target)
}
