package app.crash

/**
 * The reports that the welcome dialog's two links send: the app-start report (terms link) and the crash report
 * (privacy link). The report server is not part of this build; each report is written to the debug log.
 */
object CrashReportSender {
    @JvmStatic
    fun sendAppStartReport() {
        DebugLog.logDebug("CrashReportSender", "app start report")
    }

    @JvmStatic
    fun sendCrashReport() {
        DebugLog.logDebug("CrashReportSender", "crash report")
    }
}
