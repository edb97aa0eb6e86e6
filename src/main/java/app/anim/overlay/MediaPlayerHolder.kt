/*
 * Holds one nullable MediaPlayer shared at file level.
 */
@file:JvmName("MediaPlayerHolder")

package app.anim.overlay

import android.media.MediaPlayer

@JvmField
var mediaPlayer: MediaPlayer? = null
