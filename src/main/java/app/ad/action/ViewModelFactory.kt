/*
 * Supplies ViewModelProvider with AdActionDispatcher instances, each built on a new StoreHolder;
 * any request it cannot satisfy throws IllegalArgumentException.
 */
package app.ad.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sync.store.StoreHolder

/**
 * 工厂：创建带仓库的 ViewModel
 */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel itself returns an
        // AdActionDispatcher as well.
        if (c.isAssignableFrom(AdActionDispatcher::class.java)) {
            return AdActionDispatcher(StoreHolder()) as T
        }
        throw IllegalArgumentException(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 57))
    }
}
