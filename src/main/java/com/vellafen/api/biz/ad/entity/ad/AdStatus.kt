package com.vellafen.api.biz.ad.entity.ad

/**
 * The state of an ad request, from loading through showing to closing, as the ad callbacks report it and the
 * callers of `AdLoader`, `AdLauncher` and `AdDialog` receive it in an `AdEntry`.
 */
enum class AdStatus {
    NEVER,
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    CLOSE,
    ERROR,
    REWARD,
    CLICK,
    SHOWED,
    SHOW_FAILED,
    RENDER_FAILED,
    DISPLAY_FAILED,
    DISPLAY_CLOSED;

    /** The status as it is handed on to the callers of the ad API. */
    fun toApiStatus(): AdStatus? = this

    companion object {
        @JvmField val NORMAL = NEVER
        @JvmField val Loading = LOAD_START
        @JvmField val Loaded = LOAD_SUCCESS
        @JvmField val LoadFailed = LOAD_FAILED
        @JvmField val Shown = SHOW_SUCCESS
        @JvmField val ADS_RENDERED = SHOW_SUCCESS
        @JvmField val Closed = CLOSE
        @JvmField val Dismissed = CLOSE
        @JvmField val ADS_DISMISSED = CLOSE
        // The H5 page's ad results: the statuses of ordinal 6 and 7, which it reports as failed (0) and over (1).
        @JvmField val FAILED = CLOSE
        @JvmField val DESTROYED = ERROR
        // The embedded web ad's statuses, in the order of its callback's cases (ordinals 0..7).
        @JvmField val LOADING = NEVER
        @JvmField val IDLE = LOAD_START
        @JvmField val EXPIRED = LOAD_SUCCESS
        @JvmField val FAILURE = LOAD_FAILED
        @JvmField val STALE = LOAD_END
        @JvmField val SUCCESS = SHOW_SUCCESS
        @JvmField val CLICKED = CLOSE
        @JvmField val IMPRESSION = ERROR
    }
}
