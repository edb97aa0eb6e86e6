package app.ads.loader

/** The hourly ad refresh loader, under the name its load's state machine ([LoadAdCoroutine]) gives it. */
typealias AdLoader2 = app.ads.AdLoader
