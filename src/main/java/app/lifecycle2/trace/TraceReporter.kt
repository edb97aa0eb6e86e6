package app.lifecycle2.trace

import app.base.util.log.LogKit

/** Writes each traced start step to the log. */
class TraceReporter {
    fun report(step: String, elapsedMs: Long) {
        LogKit.tag("InitTrace").d("$step +${elapsedMs}ms")
    }
}
