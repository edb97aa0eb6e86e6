/*
 * Routes OkHttp logging output to Android's Log, writing a debug line only when debug logging is
 * enabled for its tag.
 */
package app.ad.loader

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogSink : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 176), Log.DEBUG)) {
            Log.d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 77), message)
        }
    }
}
