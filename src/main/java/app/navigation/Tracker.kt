/*
 * Declares a sink for free-text log messages and named events with string parameters.
 */
package app.navigation

interface Tracker {

    fun logMessage(message: String)

    fun logEvent(event: String, parameters: Map<String, String>)
}
