package app.ad.log

import app.analytics2.AppKeys

/** The logger the red-packet unlock page's status handler writes to: the flow's remote-entry logger, as its neighbour uses. */
object LoggerHolder {
    @JvmField
    val logger = AppKeys.createRemoteEntry()
}
