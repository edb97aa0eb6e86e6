/*
 * Runs one of two actions chosen by index: 0 logs a decoded message and sends an app-start report,
 * and 1 logs another and sends a crash report.
 */
package app.ui.about.page.links

import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import app.crash.CrashReportSender
import support.text.StringPool

class LinkAction(val index: Int) : () -> Unit {

    override operator fun invoke() {
        // Any other index throws NullPointerException when invoked, not when constructed.
        when (index) {
            0 -> {
                EventDispatcher.instance.logMessage(StringDecoder.decode(byteArrayOf(), 191))
                CrashReportSender.sendAppStartReport()
            }
            1 -> {
                EventDispatcher.instance.logMessage(StringPool.decode(byteArrayOf(), 116))
                CrashReportSender.sendCrashReport()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        val TERMS_ACTION = LinkAction(0)
        val PRIVACY_ACTION = LinkAction(1)
    }
}
