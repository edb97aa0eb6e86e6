package com.tz.gg.zz.lock.empty

/** Load state of the out-of-app news page: none yet, loaded, or failed. */
enum class NewsState {
    EMPTY,
    SUCCESS,
    ERROR
}
