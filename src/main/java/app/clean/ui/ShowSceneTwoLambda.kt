/*
 * Mode 2 scene callback: hands fragment.items, as they are when invoked, to PageStore under key 2.
 */
package app.clean.ui

import app.cache.store2.PageStore
import com.vellafen.module.tx.TxCleanFragment

class ShowSceneTwoLambda(val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        PageStore.getInstance().putFiles(2, fragment.items)
    }
}
