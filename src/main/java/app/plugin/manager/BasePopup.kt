package app.plugin.manager

/**
 * One out-of-app popup page (clean now, battery, installed APK, cache cleanup ...): what the popup shows and the
 * actions it runs. The scene pages read it as their settings.
 */
abstract class BasePopup
