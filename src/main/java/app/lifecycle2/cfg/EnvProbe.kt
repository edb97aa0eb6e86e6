package app.lifecycle2.cfg

import android.os.Debug

/** Tells whether the app runs under a debugger, which sets the mode of the app's config. */
object EnvProbe {
    @JvmStatic
    fun check(): Boolean = Debug.isDebuggerConnected()
}
