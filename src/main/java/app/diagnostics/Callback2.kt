/*
 * Passes one boolean result back to the caller through onResult.
 */
package app.diagnostics

interface Callback2 {
    fun onResult(value: Boolean)
}
