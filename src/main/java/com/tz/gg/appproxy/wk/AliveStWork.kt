/*
 * A WorkManager worker that steps through a fixed list of messages, reporting one per run through
 * the tracker and then scheduling the next run. The current step index and the last report time
 * are persisted through AppProxy, so progress carries over between runs. startWork writes a log
 * line and hands off to AliveStarter, which does the work on a coroutine and completes the
 * returned future. Before step 0 it checks that the first configured delay has passed since the
 * ScheduleRegistry start time, and reschedules itself if it runs too early.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import base.text.KeyText
import com.google.common.util.concurrent.ListenableFuture
import app.report.EventReporter as Tracker
import core.alive.app.stat.time.ScheduleRegistry
import app.keepalive.scheduler.WorkScheduler
import app.lifecycle2.AppProxy
import app.base.util.Logger
import core.common.android.text.codec.ByteCodec
import core.debug.log.level.state.flags.LogLevel
import core.text.cipher.xor.XorText
import core.text.obscure.codec.bytes.MaskedText
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AliveStWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        private val logTag = String(byteArrayOf().also { ByteCodec.decode(it, 99) }, Charsets.UTF_8)
        val workName = XorText.concat(byteArrayOf(), 22, StringBuilder(), logTag)
        private val worker get() = Logger.tag(workName)

        private val KEY_INDEX = byteArrayOf().let { XorText.decode(it, 88, it, Charsets.UTF_8) }
        private val KEY_TIME = byteArrayOf().let { XorText.decode(it, 105, it, Charsets.UTF_8) }

        /**
         * Delays are in seconds, measured from the start, and indexed by step. They are multiplied
         * by 1_000 to get milliseconds, and the gap between neighbours sets the next schedule. The
         * array needs at least as many entries as messages, because the same index reads both.
         */
        private val delays = longArrayOf()

        /**
         * The size of this array bounds the step index. Its last index is where the chain stops.
         */
        private val messages = arrayOf(
            byteArrayOf().let { XorText.decode(it, 143, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 195, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 33, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 38, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 40, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 53, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 220, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 91, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 219, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 15, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 201, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 167, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 175, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 92, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 213, it, Charsets.UTF_8) },
            byteArrayOf().let { XorText.decode(it, 230, it, Charsets.UTF_8) },
        )
    }

    override fun startWork(): ListenableFuture<Result> {
        val bytes = byteArrayOf()
        // Undo the chained xor in place, last byte first.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is unmasked with a fixed key instead of a
        // neighbouring byte.
        bytes[0] = (11 xor bytes[0].toInt()).toByte()
        Logger.tag(workName).info(logTag + ' ' + String(bytes, Charsets.UTF_8))
        // AliveStarter is one stateless object reused on every run. The future resolves only when
        // the coroutine calls completer.set.
        return CallbackToFutureAdapter.getFuture(AliveStarter)
    }

    private object AliveStarter : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            GlobalScope.launch {
                // A missing value defaults to 0, so a fresh install begins at the first step,
                // which is also the only step that runs the waiting check.
                val index = AppProxy.session.getInt(KEY_INDEX, 0)
                AppProxy.getLong(KEY_TIME, 0L)
                if (index == 0) {
                    val delta = try {
                        // Any failure, including a cast failure, falls back to 0. Time since the
                        // epoch then far exceeds any delay, so the wait is skipped.
                        ScheduleRegistry.startTime().get() as Long
                    } catch (e: Exception) {
                        0L
                    }
                    val elapsedDelay = delays[0]
                    // Example: delays[0] = 120 and the start was 100 s ago, giving 100_000 -
                    // 120_000 = -20_000, so the work is rescheduled in 20 + 1 = 21 s. The +1 makes
                    // up for the truncating division.
                    val deltaTime = abs(System.currentTimeMillis() - delta) - elapsedDelay * 1_000
                    if (deltaTime < 0) { // Still needs to waiting.
                        // The current run is reported as a success. The retry is a new scheduled
                        // work, not a WorkManager retry.
                        completer.set(Result.success())
                        worker.warn(MaskedText.decode(byteArrayOf(), 246))
                        WorkScheduler.instance.scheduleAppAlive(abs(deltaTime) / 1_000 + 1)
                        return@launch
                    }
                }
                // An index with no message ends the chain with a warning and schedules nothing.
                val message = messages.getOrNull(index)
                if (message == null) {
                    completer.set(Result.success())
                    worker.warn(KeyText.decode(byteArrayOf(), 49) + index)
                    return@launch
                }
                Tracker.report(message)
                val current = System.currentTimeMillis()
                AppProxy.putLong(KEY_TIME, current)
                val builder = StringBuilder()
                builder.append(logTag)
                XorText.appendDecoded(byteArrayOf(), 92, builder, index)
                worker.info(builder.append(MaskedText.decode(byteArrayOf(), 33)).append(message).toString())
                completer.set(Result.success())
                // The index is clamped to the last step. At the last index newIndex equals index,
                // so nothing further is stored or scheduled. Example: with 16 messages, index 15
                // gives 16, which is clamped to 15.
                val newIndex = (index + 1).run { if (this >= messages.size) messages.lastIndex else this }
                if (newIndex != index) {
                    AppProxy.putInt(KEY_INDEX, newIndex)
                    // Because delays count from the start, the difference is the wait until the
                    // next step. Example: delays 60 and 300 give 240 s.
                    val newDelay = delays[newIndex] - delays[index]
                    if (LogLevel.isEnabled(1)) {
                        val bytes = byteArrayOf()
                        // Undo the chained xor in place, last byte first.
                        for (i in 12 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 46).toByte()
                        val calendar = Calendar.getInstance()
                        // Converts the next run time to milliseconds for the debug log only. It
                        // does not affect scheduling.
                        calendar.timeInMillis = 1000L * newDelay + current
                        Logger.debug(String(bytes, Charsets.UTF_8) + ' ' + WorkScheduler.formatTime(calendar))
                    }
                    WorkScheduler.instance.scheduleAppAlive(newDelay)
                }
            }
            // CallbackToFutureAdapter uses this value only as a label in the future's toString.
            return logTag
        }
    }
}
