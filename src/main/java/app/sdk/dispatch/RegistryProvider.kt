/*
 * Supplies the IntentResultHandler that receives intent results.
 */
package app.sdk.dispatch

interface RegistryProvider {
    fun getRegistry(): IntentResultHandler
}
