/*
 * Each bgResult value is cast to ImageConfig and loaded into the fragment's view model for the
 * fixed tab key.
 */
package app.changebg.view.adapter

import androidx.lifecycle.Observer
import app.model5.ImageConfig

class TabChangeObserver<T>(
    private val fragment: BackgroundFragment,
    private val tabKey: String?
) : Observer<T> {
    override fun onChanged(imageConfig: T) {
        val config = imageConfig as ImageConfig
        fragment.viewModel.loadItemsByType(config, tabKey!!)
    }
}
