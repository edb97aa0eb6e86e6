/*
 * Turns broadcast events into a single debounced trigger: onReceive and the TabActionController
 * listener both call onTrigger, which passes a reason to the Callback and may then close
 * activities. start and stop are guarded by the started flag so that each runs once per cycle, and
 * both drive the observers list. A lifecycle owner can drive them through observe.
 */
package com.tz.gg.kits.kl

import androidx.lifecycle.LifecycleOwner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.core.strings.StringTable as ByteDecoder
import app.delegate.ActivityTracker as ActivityStack
import app.cache.lookup.OneShotTask
import app.cache.lookup.TabActionController
import app.navigation.Stopwatch
import core.state.app.check.AppState
import core.text.cipher.xor.XorText as XorCodec
import app.util.text.codec.StringCodec
import java.util.concurrent.atomic.AtomicBoolean
import support.functions.base.ValueHandler
import androidx.lifecycle.LifecycleEventObserver
import app.crypto.text.TextDecoder

class KHReceiver : BroadcastReceiver {
    @JvmField
    var callback: Callback
    @JvmField
    val registerEnabled = true
    /**
     * When true, onTrigger closes activities through ActivityStack after the callback has run.
     */
    @JvmField
    var wakeEnabled = true
    /**
     * When false, onTrigger logs and returns before the callback, so triggers are ignored.
     */
    @JvmField
    var active = true
    @JvmField
    var logger = Logger.getDefault()
    @JvmField
    val waiter = Stopwatch() // 防抖动计时器
    @JvmField
    var observers: List<OneShotTask> = emptyList()
    /**
     * Forwards values from TabActionController to onTrigger, so that path gets the same debounce
     * and gating as broadcasts.
     */
    @JvmField
    val listener = ValueHandler<String> { reason ->
        onTrigger(
            reason
        )
    }
    /**
     * Set by start and cleared by stop, so repeated calls do nothing until the opposite call is
     * made.
     */
    @JvmField
    val started = AtomicBoolean()

    fun onTrigger(reason: String) {
        // A -1 result from the 500 ms stopwatch check ends the call after a log line, so the
        // callback never sees that trigger.
        if (waiter.checkAndRestart(500L) == -1L) {
            // 还原混淆字符串
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 63).toByte()
            logger.info(String(bytes, Charsets.UTF_8))
            return
        }
        if (!active) {
            logger.info(TextDecoder.decode(byteArrayOf(), 243))
            return
        }
        // Suppression is checked after the active flag, so both gates must pass before the
        // callback runs.
        if (AppState.isSuppressed()) return

        // The callback runs before any activities close, so it sees the app still open.
        callback.onResult(reason)
        logger.debug(TextDecoder.decode(byteArrayOf(), 209) + wakeEnabled)
        if (wakeEnabled) ActivityStack.instance.closeActivities(false)
    }

    fun start() {
        // Only the call that flips started from false to true goes on, so two start calls in a row
        // register once.
        if (!started.compareAndSet(false, true)) return
        logger.info(StringCodec.decode(byteArrayOf(), 93))
        try {
            if (!registerEnabled) {
                // 注册监听广播
                val filter = IntentFilter().apply {
                    // 还原混淆字符串
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 160).toByte()
                    addAction(String(bytes, Charsets.UTF_8))
                    addAction(ACTION_SCREEN)
                }
                AppComponentHolder.baseAppComponent.application().registerReceiver(this, filter)
            }
            observers.forEach { it.onFinished() }
        } catch (e: Exception) {
            // stop sees started as true at this point, so a failed start is fully rolled back and
            // a later start can run again.
            stop()
        }
    }

    fun stop() {
        if (!started.compareAndSet(true, false)) return
        logger.info(TextDecoder.decode(byteArrayOf(), 194))
        try {
            if (!registerEnabled)
                AppComponentHolder.baseAppComponent.application().unregisterReceiver(this)
            observers.forEach {
                // The stopped flag on each observer makes finish run at most once for it, even
                // across several stop calls.
                if (it.stopped.compareAndSet(false, true)) it.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 生命周期观察
     */
    inner class LifecycleDelegate : LifecycleEventObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // With the androidx Lifecycle.Event order, ordinal 0 is ON_CREATE and 5 is ON_DESTROY,
            // so start runs on create and stop on destroy; other events are ignored.
            when (event.ordinal) {
                0 -> start()
                5 -> stop()
            }
        }
    }

    interface Callback {
        fun onResult(reason: String)
    }

    /** A page that closes when the receiver fires: the trigger's reason reaches it as [onUnlock]. */
    interface Callback2 : Callback {
        fun onUnlock(unlockKey: String)

        fun closePage()

        /**
         * Routes every trigger reason to onUnlock; closePage is not called from this class.
         */
        override fun onResult(reason: String) = onUnlock(reason)
    }

    constructor(callback: Callback) : super() {
        this.callback = callback
        // The list holds one TabActionController, wired to listener, so it can call onTrigger.
        this.observers = mutableListOf(
            TabActionController(listener)
        )
    }

    constructor(id: String, callback: Callback) : this(callback) {
        // An empty id keeps the default logger; any other id gives a tagged logger with a fixed
        // prefix.
        if (id.isNotEmpty()) logger = Logger.tagged(TextDecoder.decode(byteArrayOf(), 114) + id)
    }

    /**
     * 开启观察
     */
    fun observe(owner: LifecycleOwner) {
        // Each call adds a new delegate, but the started flag keeps start from running twice for
        // the same receiver.
        owner.lifecycle.addObserver(LifecycleDelegate())
    }

    /**
     * 广播事件监听
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with no context or no intent is dropped without logging.
        if (context == null || intent == null) return
        val action = intent.action
        logger.debug(TextDecoder.decode(byteArrayOf(), 30) + action)
        // 还原混淆字符串
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 160).toByte()
        when (action) {
            String(bytes, Charsets.UTF_8) -> {
                val reason = intent.getStringExtra(EXTRA_REASON)
                logger.debug(StringCodec.decode(byteArrayOf(), 187) + reason)
                val trigger = TextDecoder.decode(byteArrayOf(), 66)
                when (reason) {
                    REASON_SYSTEM -> {}
                    REASON_USER -> {}
                    // Power reasons are checked for suppression here and again inside onTrigger.
                    REASON_POWER -> {
                        if (!AppState.isSuppressed()) {
                            onTrigger(trigger)
                        }
                    }
                    REASON_SCREEN -> onTrigger(trigger)
                    else -> onTrigger(trigger)
                }
            }

            ACTION_SCREEN -> {
                intent.getStringExtra(EXTRA_REASON)
                val stats = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 20))
                val trigger = TextDecoder.decode(byteArrayOf(), 88)
                // On this action, only an extra equal to REASON_HOME fires the trigger; any other
                // value or a missing extra does nothing.
                if (stats == REASON_HOME) onTrigger(trigger)
            }
        }
    }

    companion object {
        /**
         * Each constant is built once, when the companion is first loaded, and is compared with
         * intent actions and extras in onReceive.
         */
        @JvmField
        val EXTRA_REASON = byteArrayOf().let {
            ByteDecoder.decodeInPlace(it, 107)
            String(it, Charsets.UTF_8)
        }
        @JvmField
        val REASON_SCREEN = byteArrayOf().let { XorCodec.decode(it, 63, it, Charsets.UTF_8) }
        @JvmField
        val REASON_POWER = byteArrayOf().let { XorCodec.decode(it, 203, it, Charsets.UTF_8) }
        @JvmField
        val REASON_USER = byteArrayOf().let { XorCodec.decode(it, 167, it, Charsets.UTF_8) }
        @JvmField
        val REASON_SYSTEM = byteArrayOf().let { XorCodec.decode(it, 54, it, Charsets.UTF_8) }
        @JvmField
        val REASON_HOME = byteArrayOf().let { XorCodec.decode(it, 95, it, Charsets.UTF_8) }
        @JvmField
        val ACTION_SCREEN = byteArrayOf().let { XorCodec.decode(it, 172, it, Charsets.UTF_8) }
    }
}
