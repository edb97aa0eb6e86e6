/*
 * Single-method callback, usable as a lambda, signalling that some work has finished.
 */
package app.navigation

fun interface CompletionListener {
    fun onFinished()
}
