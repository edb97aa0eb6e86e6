package app.permission.result

/**
 * A permission request's answer: [isGranted], or [isDenied] (refused, and the app may ask again), or neither:
 * refused for good, so only the system settings can grant it.
 */
class ResultEvent(val name: String, val isGranted: Boolean, val isDenied: Boolean)
