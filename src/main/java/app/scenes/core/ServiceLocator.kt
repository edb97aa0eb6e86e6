/*
 * Hands out, through one shared instance, an Engine that answers hardware questions. For most
 * features it asks the PackageManager; for vibration it asks the Vibrator service. Every check
 * takes the caller's Context, so an Engine holds no state.
 */
package app.scenes.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Vibrator

/** Hands out the engine that tells which hardware the device has (the tools tab logs it per tool). */
class ServiceLocator private constructor() {

    /**
     * Each call makes a new Engine; since it keeps no state, this is harmless.
     */
    fun createEngine(): Engine = Engine()

    class Engine {
        private fun has(context: Context, feature: String): Boolean =
            context.packageManager.hasSystemFeature(feature)

        fun hasCamera(context: Context): Boolean = has(context, PackageManager.FEATURE_CAMERA_ANY)

        fun hasFlashlight(context: Context): Boolean = has(context, PackageManager.FEATURE_CAMERA_FLASH)

        fun hasWifi(context: Context): Boolean = has(context, PackageManager.FEATURE_WIFI)

        fun hasBluetooth(context: Context): Boolean = has(context, PackageManager.FEATURE_BLUETOOTH)

        fun hasLocation(context: Context): Boolean = has(context, PackageManager.FEATURE_LOCATION)

        // getSystemService may give null, and comparing with true makes a missing service read as
        // false instead of throwing.
        fun hasVibrator(context: Context): Boolean =
            context.getSystemService(Vibrator::class.java)?.hasVibrator() == true

        fun hasAudio(context: Context): Boolean = has(context, PackageManager.FEATURE_AUDIO_OUTPUT)
    }

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
