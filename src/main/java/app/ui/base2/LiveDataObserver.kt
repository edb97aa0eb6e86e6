/*
 * Finishes the given activity whenever the observed value is true; a value of any other type fails
 * the cast.
 */
package app.ui.base2

import androidx.lifecycle.Observer

class LiveDataObserver<T>(val activity: BaseBindingViewer<*, *>) : Observer<T> {
    override fun onChanged(it: T) {
        if (it as Boolean) {
            activity.finish()
        }
    }
}
