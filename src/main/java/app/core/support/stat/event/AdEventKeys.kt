package app.core.support.stat.event

/** Event names reported when an ad of an out-of-app flow has loaded, been clicked or been closed. */
object AdEventKeys {
    @JvmStatic fun keyAdLoaded(): String = "ad_loaded"
    @JvmStatic fun keyAdPlaceClicked(): String = "ad_place_clicked"
    @JvmStatic fun keyAdClosed(): String = "ad_closed"
}
