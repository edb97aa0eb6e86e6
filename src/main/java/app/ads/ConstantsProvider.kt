/*
 * Maps the ad loader's key names onto the base scheduler's cache properties, reading the loader on
 * every access.
 */
package app.ads

import analytics.event.upload.BaseScheduler

class ConstantsProvider : BaseScheduler() {

    override val cacheName: String
        get() = AdLoader.instance.lastShownKey

    /**
     * This takes the loader's prefsName.
     */
    override val cacheKey: String
        get() = AdLoader.instance.prefsName

    override val cacheUrl: String
        get() = AdLoader.instance.sessionKey

    override val cacheTag: String
        get() = AdLoader.instance.tag
}
