/*
 * Keeps hour, date and weekday text up to date for observers by formatting one shared Calendar
 * with three patterns. On construction it fills every LiveData once through refreshTimes, then
 * registers timeReceiver so that matching broadcasts repeat that refresh. start and stop share the
 * registered flag, which keeps registration and unregistration paired however often either is
 * called. The Calendar is created lazily on first use, and every refresh reuses and mutates that
 * same instance.
 */
package app.ui.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.ui.base2.BaseViewModel
import app.base.util.Logger
import app.crypto.xor.StringDecoder
import app.sdk.AdConfig
import StringPool.decoder.FoldStringDecoder
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import runtime.coroutines.CoroutineUtils

class TimeTicker : BaseViewModel(), AdConfig {
    /**
     * Holds the three format patterns that refreshTimes passes to DateFormat.format; each field is
     * mutable and is read at every refresh.
     */
    class DatePatterns {
        var hourPattern: String = StringDecoder.decode(byteArrayOf(), 38)
        var datePattern: String = FoldStringDecoder.decode(byteArrayOf(), 36)
        var weekPattern: String = FoldStringDecoder.decode(byteArrayOf(), 86)
    }

    val logger = Logger.create(FoldStringDecoder.decode(byteArrayOf(), 20))
    val patterns = DatePatterns()
    val hourText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val weekText = MutableLiveData<CharSequence>()
    val calendarLive = MutableLiveData<Calendar>()

    override fun start() {
        // Registers only on the false-to-true transition, so repeated start calls add the receiver
        // once.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(byteArrayOf(), 42))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 55))
            getContext().registerReceiver(timeReceiver, filter)
            logger.log(FoldStringDecoder.decode(byteArrayOf(), 14))
        }
    }

    override fun stop() {
        // Unregisters only if start registered, since unregistering a receiver that is not
        // registered throws on Android.
        if (registered.compareAndSet(true, false)) {
            getContext().unregisterReceiver(timeReceiver)
            logger.log(StringDecoder.decode(byteArrayOf(), 46))
        }
    }

    val registered = AtomicBoolean()
    /**
     * The first access creates the Calendar and posts it asynchronously; later accesses return the
     * same object.
     */
    val calendarLazy = CoroutineUtils.createLazy {
        Calendar.getInstance().apply {
            calendarLive.postValue(this)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; broadcast receivers are called there by
     * default.
     */
    fun refreshTimes() {
        getCalendar().timeInMillis = System.currentTimeMillis()
        // Posts the same mutated Calendar instance every time, not a copy.
        calendarLive.setValue(getCalendar())
        hourText.setValue(DateFormat.format(patterns.hourPattern, getCalendar()))
        dateText.setValue(DateFormat.format(patterns.datePattern, getCalendar()))
        weekText.setValue(DateFormat.format(patterns.weekPattern, getCalendar()))
    }

    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder.decode(byteArrayOf(), 251) == intent.action
                    || StringDecoder.decode(byteArrayOf(), 17) == intent.action) {
                refreshTimes()
            }
        }
    }

    /**
     * Placed after the property declarations so that timeReceiver, registered and calendarLazy are
     * already initialized when it runs.
     */
    init {
        refreshTimes()
        start()
    }

    fun getCalendar(): Calendar = calendarLazy.value
}
