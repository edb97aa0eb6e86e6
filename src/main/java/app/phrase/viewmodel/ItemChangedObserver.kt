/*
 * Marks one adapter row as changed whenever the observed value carries an index.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.core.content.document.layout.Header
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class ItemChangedObserver<T>(
    val fragment: PhraseFragment
) : Observer<T> {
    /**
     * Each value is cast to Header, so a null or other type throws; a null index or adapter does
     * nothing.
     */
    override fun onChanged(t: T?) {
        (t as Header).index?.let { index ->
            this.fragment.adapter?.notifyItemChanged(index.toInt())
        }
    }
}
