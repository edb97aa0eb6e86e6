package app.core.sdk.config

import android.content.Context
import java.util.concurrent.Callable

/** The ad SDK's start settings: where it gets the app's context ([contextProvider]) and its debug switch. */
object AdConfig {
    @JvmStatic
    var contextProvider: Callable<Context>? = null

    @JvmStatic
    var debugMode: Boolean = false

    @JvmStatic
    fun isDebug(): Boolean = debugMode
}
