/*
 * Adapts a status callback into a Consumer that passes on each received AdEntry's status.
 */
package app.ad.view3

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.cache.entry.AdEntry

class ResultForwarder<T>(private val onResult: (AdStatus) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        // A value that is not an AdEntry throws ClassCastException here.
        val entry = t as AdEntry<*>
        onResult(entry.status)
    }
}
