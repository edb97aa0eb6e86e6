package com.tencent.mars.xlog

/**
 * Stand-in for Tencent Mars xlog's Log (not served; its native appender is built for Android only):
 * lines go to Android's log; there is no log file to flush or close.
 */
object Log {
    @JvmStatic
    fun v(tag: String?, msg: String?) {
        android.util.Log.v(tag, msg ?: "")
    }

    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {
    }

    @JvmStatic
    fun appenderClose() {
    }
}
