/*
 * Single-method callback that signals completion, with no result or error.
 */
package app.ads.status.callback

interface CompletionCallback {
    fun complete()
}
