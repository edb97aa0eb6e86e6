/*
 * Listener told the updated consent value as a Boolean.
 */
package app.sdk.core.callback

interface ConsentListener {
    fun onConsentUpdated(consent: Boolean)
}
