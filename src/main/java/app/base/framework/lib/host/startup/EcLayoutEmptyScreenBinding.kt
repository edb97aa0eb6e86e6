package app.base.framework.lib.host.startup

import android.app.Application
import android.content.Context

/**
 * A part of the [application]'s start that subclasses fill in: [attachContext] with the base context,
 * [setupProcessInfo] and [initialize] at the start, [release] at the end.
 */
abstract class EcLayoutEmptyScreenBinding(val application: Application) {

    open fun attachContext(context: Context) {}

    open fun initialize() {}

    open fun setupProcessInfo() {}

    open fun release() {}
}
