/*
 * Keeps a state number, -1 until set, in an AtomicInteger and answers each status question by
 * passing the current value to FeatureFlags checks on every read.
 */
package com.tz.gg.appproxy

import app.info.FeatureFlags
import java.util.concurrent.atomic.AtomicInteger

internal class AppCfgState(private val stateChecker: FeatureFlags) :
    AtomicInteger(-1) {

    val isFailure: Boolean
        get() = stateChecker.isBlocked(get())

    val isRunning: Boolean
        get() = stateChecker.isEnabled(get())

    val isSuccess: Boolean
        get() {
            val state = get()
            // The value is read once, so both checks judge the same state even if another thread
            // changes it in between.
            return stateChecker.isThrottled(state) || stateChecker.isLimited(state)
        }

    override fun toByte(): Byte = get().toByte()

    override fun toChar(): Char = get().toChar()

    override fun toShort(): Short = get().toShort()
}
