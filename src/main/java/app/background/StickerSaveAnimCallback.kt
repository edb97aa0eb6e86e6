package app.background

import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer

/** The change-background pages' ad places (the saved picture's, the gallery's) take no step on the ad's states. */
object StickerSaveAnimCallback : Consumer<AdEntry<AdLoadRequest>> {
    override fun accept(value: AdEntry<AdLoadRequest>) {
    }
}
