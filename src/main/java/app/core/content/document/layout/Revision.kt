/*
 * Holds two counters and a millisecond timestamp that defaults to the moment of construction.
 */
package app.core.content.document.layout

data class Revision(var major: Int = 0, var minor: Int = 0, var timestamp: Long = System.currentTimeMillis())
