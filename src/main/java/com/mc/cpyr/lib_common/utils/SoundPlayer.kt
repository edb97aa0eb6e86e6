package com.mc.cpyr.lib_common.utils

import android.media.MediaPlayer

/** The players of the games' sounds, made once and kept while the game page lives. */
object SoundPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** The coin sound: [mediaPlayer] under the name the scratch page uses. */
    var goldPlayer: MediaPlayer?
        get() = mediaPlayer
        set(value) { mediaPlayer = value }
}
