/*
 * Runs a timed session with vibration feedback through a small state machine. Assigning
 * currentState, usually through toggle, triggers the side effects: begin and return start a
 * DustTimer and a looping vibration, break cancels both, and end calls finish. finish clears all
 * counters, restores the 20000 ms duration and stops the timer and vibrator. As a lifecycle
 * observer, the helper ends the session when its owner is destroyed.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lottie.ui.DustTimer
import app.crypto.xor.StringDecoder
import kotlin.properties.Delegates

class DustHelper(context: Context) : DefaultLifecycleObserver {

    /**
     * Duration given to each new DustTimer; finish restores 20000 ms, and the return state
     * replaces it with pausedMillis.
     */
    var durationMillis = 20000L
    var pausedMillis = 0L
    var cycles = 0
    var cycleCount = 0
    var savedCycles = 0

    // Mirrors the latest value written to currentState; finish() sets it without notifying.
    var stateValue = stateIdle

    /**
     * The handler runs on every assignment, even of the same value, so assigning begin twice
     * restarts the timer and vibration; idle has no branch and only updates stateValue.
     */
    var currentState: Int by Delegates.observable(-1) { _, _, newValue: Int ->
        stateValue = newValue
        when (newValue) {
            stateBegin -> start()
            stateBreak -> {
                // Stopping comes before onPaused, so the listener runs with the timer already
                // cancelled.
                stopAll()
                savedCycles = cycles
                onPaused()
            }
            stateReturn -> {
                // Resuming builds the new timer from pausedMillis instead of the full duration,
                // with cycleCount starting again at zero.
                durationMillis = pausedMillis
                cycleCount = 0
                start()
            }
            stateEnd -> finish(false)
        }
    }

    // Advances to the next state: idle/end -> begin, begin -> break, break <-> return.
    fun toggle() {
        when (stateValue) {
            stateIdle -> currentState = stateBegin
            stateBegin -> currentState = stateBreak
            stateBreak -> currentState = stateReturn
            stateReturn -> currentState = stateBreak
            stateEnd -> currentState = stateBegin
        }
    }

    /**
     * Defaults give a 1000 ms full-amplitude buzz with no delay; repeat 0 loops from index 0 until
     * stopAll cancels it.
     */
    fun start(
        timings: LongArray = longArrayOf(0, 1000L),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        // Cancelling first leaves timer null, so the check below always creates a fresh DustTimer.
        stopAll()

        if (timer == null) {
            // Passes this helper, durationMillis and intersects (200), and keeps the started timer
            // so stopAll can cancel it.
            timer = DustTimer(this, durationMillis, intersects.toLong()).start()
        }

        onStarted.invoke()
        vibrate(timings, amplitudes, repeat)
    }

    fun stopAll() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    fun finish(state: Boolean) {
        // Writing stateValue instead of currentState runs no observer branch; the next toggle then
        // goes to begin.
        stateValue = stateEnd
        durationMillis = 20000L
        pausedMillis = 0
        cycles = 0
        cycleCount = 0
        savedCycles = 0

        stopAll()

        // Passing true resets without notifying any listener.
        if (!state) {
            onFinished()
        }

    }

    fun pulse() {
        // A single 100 ms full-amplitude buzz; repeat -1 plays it once.
        vibrate(longArrayOf(0L, 100L), intArrayOf(255, 255), -1)
    }

    fun vibrate(
        timings: LongArray = longArrayOf(0, 1000L),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = -1,
    ) {
        // Waveforms with amplitudes need API 26 (O); older devices use the legacy pattern call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createWaveform(timings, amplitudes, repeat)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(longArrayOf(0L, 1000L), repeat)
        }
    }


    companion object {

        private val intersects: Int = 200

        private const val stateIdle = -1
        private const val stateBegin = 0
        private const val stateBreak = 1
        private const val stateReturn = 2
        private const val stateEnd = 3

    }

    val vibrator = context.getSystemService(StringDecoder.decode(byteArrayOf(), 227)) as Vibrator
    var timer: CountDownTimer? = null

    var onStarted: () -> Unit = {}
    var onIntChanged: (Int) -> Unit = {}
    var onIdle: () -> Unit = {}
    var onFinished: () -> Unit = {}
    var onPaused: () -> Unit = {}

    // Lifecycle callback: resets everything and reports the session as finished.
    override fun onDestroy(owner: LifecycleOwner) {
        finish(false)
    }
}
