/*
 * Bridges LiveData to PhotoAdapter: each emitted value is cast to a List of PhotoItem and passed
 * to setList.
 */
package app.camera.preview

import androidx.lifecycle.Observer
import app.ui.photo.PhotoAdapter
import app.ui.photo.PhotoItem

class ListObserver<T>(private val adapter: PhotoAdapter) : Observer<T> {
    override fun onChanged(it: T) {
        @Suppress("UNCHECKED_CAST")
        adapter.setList(it as List<PhotoItem>)
    }
}
