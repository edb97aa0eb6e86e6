/*
 * Watches a list and switches the host fragment's left and right action buttons on or off. An
 * empty list makes both buttons unclickable at half opacity, and any other list makes them
 * clickable and fully opaque.
 */
package app.clean.document

import androidx.lifecycle.Observer

class EmptyStateObserver<T>(private val host: ImgCleanFragment) : Observer<T> {

    override fun onChanged(items: T) {
        // The cast assumes every emitted value is a List, so any other type throws
        // ClassCastException.
        if ((items as List<*>).isEmpty()) {
            ImgCleanFragment.bindingOf(host).leftAction.isClickable = false
            ImgCleanFragment.bindingOf(host).leftAction.alpha = 0.5f
            ImgCleanFragment.bindingOf(host).rightAction.isClickable = false
            ImgCleanFragment.bindingOf(host).rightAction.alpha = 0.5f
        } else {
            ImgCleanFragment.bindingOf(host).leftAction.isClickable = true
            ImgCleanFragment.bindingOf(host).leftAction.alpha = 1f
            ImgCleanFragment.bindingOf(host).rightAction.isClickable = true
            ImgCleanFragment.bindingOf(host).rightAction.alpha = 1f
        }
    }
}
