/*
 * Callback told whether consent is now granted.
 */
package app.sdk.core.callback

interface ConsentCallback {
    fun onConsentChanged(granted: Boolean)
}
