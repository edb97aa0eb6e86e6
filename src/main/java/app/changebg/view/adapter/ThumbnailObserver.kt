/*
 * Each emitted ImageConfig makes the fragment's view model load items for that config and the key
 * fixed at construction.
 */
package app.changebg.view.adapter

import androidx.lifecycle.Observer
import app.model5.ImageConfig
import app.changebg.view.adapter.BackgroundFragment as ThumbnailFragment

class ThumbnailObserver<T: Any>(
    val fragment: ThumbnailFragment,
    val key: String
) : Observer<T> {
    override fun onChanged(value: T) {
        val config = value as ImageConfig
        fragment.viewModel.loadItemsByType(config, key)
    }
}
