package app.ads.status.callback

/** The popup scene's view model, named AdConfig by the ad status callback. */
typealias AdConfig = SessionViewModel
