/*
 * Hands each emitted list to the tab adapter's differ, which computes and applies the item
 * changes.
 */
package app.fenriza.fragment.listener

import androidx.lifecycle.Observer

class TabListObserver2<T>(
    val viewModel: MagicTabFragment
) : Observer<T> {
    override fun onChanged(o: T) {
        val list = o as List<Any?>
        val differ = viewModel.adapter.differ
        // The !! throws if the differ is null.
        differ!!.submitList(list)
    }
}
