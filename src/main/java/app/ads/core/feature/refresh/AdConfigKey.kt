package app.ads.core.feature.refresh

/** The key of an ad config whose load `AdsConfig.loadWithTimeout` holds back; it only goes into the message. */
typealias AdConfigKey = String
