/*
 * Casts each emitted value to ImageConfig and asks the tab fragment's result view model to load
 * the items for that config under this observer's page title.
 */
package app.fenriza.fragment.listener

import androidx.lifecycle.Observer
import app.model5.ImageConfig

class PageSelectObserver<T>(
    val viewModel: MagicTabFragment,
    val pageTitle: String
) : Observer<T> {
    override fun onChanged(o: T) {
        val config = o as ImageConfig
        val companion = MagicTabFragment.Companion
        val resultViewModel = viewModel.getViewModel7()
        resultViewModel.loadItemsByType(config, pageTitle)
    }
}
