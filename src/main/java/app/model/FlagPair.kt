/*
 * Bundles two independent booleans, isChanged and isEmpty, and compares them by value.
 */
package app.model

data class FlagPair(val isChanged: Boolean, val isEmpty: Boolean)
