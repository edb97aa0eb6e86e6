/*
 * Accepts any AdEntry as a Consumer and does nothing with it.
 */
package app.ad.loader

import app.ad.cache.entry.AdEntry
import app.func.Consumer

class NoopConsumer : Consumer<AdEntry<*>> {
    override fun accept(t: AdEntry<*>) {
        // noop
    }
}
