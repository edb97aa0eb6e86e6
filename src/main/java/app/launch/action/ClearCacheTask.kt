/*
 * A ViewModel that empties the shared TypedItemCache item map when the ViewModel is cleared.
 */
package app.launch.action

import app.cache.item.TypedItemCache
import app.ui.base2.BaseViewModel

internal class ClearCacheTask : BaseViewModel() {

    companion object {
        private val TAG = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 23)
    }

    override fun onCleared() {
        // Clears the map in place, so every holder of the same map sees it empty.
        TypedItemCache.holder.get().getItemMap().clear()
    }

}
