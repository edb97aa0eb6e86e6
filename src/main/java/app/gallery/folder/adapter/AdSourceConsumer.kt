package app.gallery.folder.adapter

import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer

object AdSourceConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val adEntry = t as AdEntry<*>
        val req = adEntry.value as AdLoadRequest
        // The source is read but not acted on.
        val adSource = req.source
    }
}
