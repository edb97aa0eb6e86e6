/*
 * A WorkManager worker that keeps a stored counter under prefKey and then schedules its own next
 * run. startWork hands the shared AliveWorkTask resolver to CallbackToFutureAdapter. Its
 * attachCompleter launches a coroutine on the IO dispatcher and returns at once. That coroutine
 * reads the counter through RetryCounterStore and saves 1 on a first run. On later runs it
 * increments the counter only once the current time is past 01:00:01 on the day after the recorded
 * time. It then completes the future with success and asks WorkScheduler to run again at 01:00:01
 * tomorrow.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.lifecycle2.EventDispatcher
import app.keepalive.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.base.util.Logger
import com.support.kit.core.store.retry.RetryCounterStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Calendar.getInstance

class AppAliveWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {


    companion object {
        /**
         * Builds a one-byte UTF-8 string by XOR with a fixed key; it serves as the logger tag and
         * as attachCompleter's return value.
         */
        val workName = run {
            // 逐字节异或解码
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (212 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * A getter, so each access calls Logger.create again.
         */
        private val logger get() = Logger.create(workName)

        /**
         * The key under which RetryCounterStore keeps this worker's counter and recordedAt time.
         */
        val prefKey = run {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (31 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * The future is returned before any work is done; it resolves only when the coroutine calls
     * completer.set.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveWorkTask)
    }

    object AliveWorkTask : CallbackToFutureAdapter.Resolver<Result> {

        /**
         * Returns right away; the returned object is the future's debug label, not the result.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {

            GlobalScope.launch(Dispatchers.IO) {

                logger.i(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 45))

                // 重试存储数据
                val rcStore = RetryCounterStore.find(prefKey)

                // 日历对象
                val calendar = getInstance()

                // A missing record and a zero counter are both treated as a first run and saved as
                // 1; the log shows null when no record exists.
                if (rcStore == null || rcStore.counter == 0) {
                    logger.i("${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 136)}${rcStore?.counter})")
                    EventDispatcher.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 96))
                    RetryCounterStore.save(prefKey, 1)
                } else {
                    val lastCalendar = getInstance().apply {
                        timeInMillis = rcStore.recordedAt
                    }
                    // 记录时间的次日 01:00:01
                    val nextCalendarAddDay = getInstance().apply {
                        timeInMillis = rcStore.recordedAt
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }

                    logger.d(
                        WorkScheduler.formatCalendar(lastCalendar)
                        + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 104)
                        + WorkScheduler.formatCalendar(nextCalendarAddDay)
                        + o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 189)
                        + WorkScheduler.formatCalendar(calendar)
                    )
                    // A strict comparison, so a run exactly at 01:00:01.000 of that day leaves the
                    // counter unchanged.
                    if (calendar.after(nextCalendarAddDay)) {
                        // 记录日志
                        logger.i("${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 37)}${rcStore.counter}${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 146)}${rcStore.counter + 1})")
                        EventDispatcher.log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 254))

                        // 重试记录
                        RetryCounterStore.save(prefKey, rcStore.counter + 1)
                    } else {
                        // Too early: the counter is kept as is and the run is only logged.
                        logger.e("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 194)}${rcStore.counter})")
                    }
                }

                // Success is reported before rescheduling, so a failure in the scheduling step
                // does not change the work's result.
                completer.set(Result.success())

                // 次日 01:00:01 再次调度
                val nextMidnight = getInstance().also { midnight ->
                    midnight.set(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        1,
                        0,
                        1,
                    )
                    // The date comes from calendar plus one day, e.g. 10 March 23:40 gives 11
                    // March 01:00:01; milliseconds carry over from the current time.
                    midnight.add(Calendar.DATE, 1)
                }
                // Measured from a fresh clock read, e.g. 23:40:00 gives about 4,801,000 ms.
                val delayMillis = nextMidnight.timeInMillis - System.currentTimeMillis()
                // Shown as hours:minutes:seconds, so 4,801,000 ms prints as 1:20:1.
                logger.i("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 115)}${WorkScheduler.formatCalendar(nextMidnight)}${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243)}${delayMillis/1000/60/60}:${delayMillis/1000/60%60}:${delayMillis/1000%60})")
                // Passed in whole seconds; integer division drops the leftover milliseconds.
                WorkScheduler.instance.scheduleAppAlive(delayMillis / 1000)
            }

            return workName
        }
    }
}
