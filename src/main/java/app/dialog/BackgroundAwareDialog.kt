package app.dialog

/** Marks an activity that shows an ad when the app comes back from the background (`ForegroundMonitor`). */
interface BackgroundAwareDialog
