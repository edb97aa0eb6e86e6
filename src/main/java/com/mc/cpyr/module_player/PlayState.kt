package com.mc.cpyr.module_player

/** Where a video player stands: loading, able to show frames, playing, paused, at the end, or failed. */
enum class PlayState {
    BUFFERING,
    READY,
    PLAYING,
    PAUSE,
    COMPLETE,
    ERROR,
}
