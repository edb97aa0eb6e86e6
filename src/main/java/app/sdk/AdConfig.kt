package app.sdk

import android.content.Context
import app.base.context.AppContext

/** A part that its owner starts and stops, working on the application's context. */
interface AdConfig {
    fun start()

    fun stop()

    fun getContext(): Context = AppContext.getAppContext()
}
