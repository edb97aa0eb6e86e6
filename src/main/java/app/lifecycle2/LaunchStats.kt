package app.lifecycle2

import app.base.store.SpStore

/** How often the app was started and when first. */
class LaunchStats(val count: Int, val firstTime: Long) {
    companion object {
        const val KEY_COUNT = "launch_count"
        const val KEY_FIRST_TIME = "launch_first_time"

        fun load() = LaunchStats(SpStore.getInt(KEY_COUNT, 0), SpStore.getLong(KEY_FIRST_TIME, 0L))
    }
}
