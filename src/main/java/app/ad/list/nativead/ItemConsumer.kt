/*
 * Takes each ad entry reported by the loader, casts it to AdEntry, and forwards its status to the
 * owning adapter's status consumer.
 */
package app.ad.list.nativead

import app.func.Consumer
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest as SourcedAd

class ItemConsumer<T>(val adapter: NativeAdAdapter): Consumer<T> {

    override fun accept(value: T) {
        value as AdEntry<*>
        val ad = value.value as SourcedAd
        val adOwner = ad.source
        adapter.statusConsumer.accept(value.status)
    }

}
