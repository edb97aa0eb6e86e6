/*
 * Makes any ViewGroup a DialogHost whose context must be an Activity. canHandle matches the value
 * last given to onComplete, and close removes all of the group's child views.
 */
package app.ad.cache.view

import android.app.Activity
import android.view.ViewGroup
import app.ui.banner.dialog.DialogHost

class ViewGroupContainer(
    private val container: ViewGroup
) : DialogHost {

    private var tag: Any? = null;

    override fun getActivity(): Activity = container.context as Activity

    override fun getParent(): ViewGroup = container;

    override fun onComplete(value: Any) {
        this.tag = value
    }

    override fun canHandle(target: Any): Boolean {
        return this.tag == target;
    }

    override fun close() {
        this.container.removeAllViews();
    }
}
