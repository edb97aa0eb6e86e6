/*
 * Reads and sets the music stream volume and the ringer mode, and reports volume changes to a
 * replaceable listener as a percentage of the stream maximum. As a lifecycle observer, it
 * registers a content observer on the system settings URI in onStart and unregisters it in
 * onDestroy. It must therefore be added to a lifecycle before it receives any updates. The
 * observer object itself is created lazily on first use.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import O000O00O.o0oO0Ooo.oOo00Oo
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.xor.StringDecoder
import kotlin.math.roundToInt

class AudioHelper(val context: Context) : DefaultLifecycleObserver {

    private val audioManager: AudioManager =
        context.getSystemService(oOo00Oo.o0OoOO(byteArrayOf(), 70)) as AudioManager

    /**
     * Read once at construction; both percentage conversions scale by it.
     */
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    private val volumeObserver = lazy {
        AudioVolumeObserver()
    }
    var volumeListener: (volume: Int) -> Unit = {}


    /**
     * getter当前音量
     */
    fun getVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * setter当前音量（百分比）
     * @param [value] 0-1
     */
    fun setVolume(value: Float) {
        // The fraction is scaled to steps and then rounded: with maxVolume 15 and value 0.5, 7.5
        // rounds to 8.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * value).roundToInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        Log.d(oOo00Oo.o0OoOO(byteArrayOf(), 26), oOo00Oo.o0OoOO(byteArrayOf(), 254) + maxVolume + StringDecoder.decode(byteArrayOf(), 123) + (maxVolume * value) + StringDecoder.decode(byteArrayOf(), 157) + (maxVolume * value).roundToInt())
    }

    /** Index of the ringer option picked in the list (0 opens the system settings). */
    var userSelectedIndex: Int = 0

    /** Sets the music volume to [volume] steps, with the system volume panel when [showUi]. */
    fun volumeTo(volume: Int, showUi: Boolean) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, if (showUi) AudioManager.FLAG_SHOW_UI else NO_FLAGS)
    }

    /** Sets the ringer mode (AudioManager.RINGER_MODE_*). */
    fun setMode(mode: Int) {
        audioManager.ringerMode = mode
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.contentResolver.unregisterContentObserver(volumeObserver.value)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The true flag also observes URIs below the settings URI. Because the observer's handler
        // uses the main looper, the listener runs on the main thread.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver.value)
    }

    inner class AudioVolumeObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Converts steps to a percentage before rounding: volume 8 of a maximum of 15 gives
            // 53.33, which is reported as 53.
            val value = getVolume().toFloat() / maxVolume * 100
            volumeListener.invoke(value.roundToInt())
            Log.d(oOo00Oo.o0OoOO(byteArrayOf(), 17), oOo00Oo.o0OoOO(byteArrayOf(), 246) + selfChange + StringDecoder.decode(byteArrayOf(), 175) + maxVolume + oOo00Oo.o0OoOO(byteArrayOf(), 72) + getVolume() + oOo00Oo.o0OoOO(byteArrayOf(), 212) + value)
        }
    }

    companion object{
        private const val NO_FLAGS=0
    }
}
