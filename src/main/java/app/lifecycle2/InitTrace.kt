package app.lifecycle2

import app.lifecycle2.trace.TraceReporter

/** Marks the steps of [AppProxy.doInit] with the time since the trace began, through its [TraceReporter]. */
object InitTrace {
    private var reporter: TraceReporter? = null
    private var start = 0L

    @JvmStatic
    fun setReporter(reporter: TraceReporter) {
        this.reporter = reporter
        start = System.currentTimeMillis()
    }

    @JvmStatic
    fun step(name: String) {
        reporter?.report(name, System.currentTimeMillis() - start)
    }
}
