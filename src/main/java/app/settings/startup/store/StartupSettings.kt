package app.settings.startup.store

import com.tencent.mmkv.MMKV

/**
 * The start's settings, kept in MMKV: whether the app's pages close when it goes to the background, and whether
 * closing them waits a moment. Both are off until set.
 */
object StartupSettings {
    private const val KEY_CLOSE_ON_BACKGROUND = "startup_close_on_background"
    private const val KEY_WAIT_AFTER_CLOSE = "startup_wait_after_close"

    @JvmStatic
    fun isCloseOnBackgroundEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_CLOSE_ON_BACKGROUND, false)

    @JvmStatic
    fun shouldWaitAfterClose(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_WAIT_AFTER_CLOSE, false)
}
