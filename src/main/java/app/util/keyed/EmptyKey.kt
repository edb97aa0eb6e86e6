/*
 * Value holder pairing an empty flag, default false, with an optional value.
 */
package app.util.keyed

data class EmptyKey(val empty: Boolean = false, val value: Any? = null)
