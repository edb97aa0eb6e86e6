package app.base.ui

/** Marks the app's own visible activities, which [app.lifecycle2.AppProxy.ActivityTracker] counts apart. */
interface MarkedActivity
