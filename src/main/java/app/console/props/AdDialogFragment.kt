/*
 * Defines a top-level function that returns its string argument unchanged.
 */
package app.console.props

fun AdDialogFragment(s: String)=s
