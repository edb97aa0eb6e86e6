/*
 * Regroups the fragment only when the observed value is one of its mediaIds.
 */
package app.clean.document

import androidx.lifecycle.Observer

class SelectionObserver2(private val context : CyleLorFragment) : Observer<Int?> {
    override fun onChanged(item: Int?) {
        if (context.mediaIds.contains(item)) {
            context.regroup(item!!)
        }
    }
}
