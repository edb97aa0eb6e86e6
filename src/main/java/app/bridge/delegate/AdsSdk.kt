/*
 * Declares the contract an ads implementation fulfils: lifecycle calls, callback and listener
 * registration, state and config queries, and intent handling.
 */
package app.bridge.delegate

import android.content.Context
import android.content.Intent

interface AdsSdk {
    
    fun initialize(context: Context)
    fun destroy()
    fun setCallback(callback: StringIntMapper)
    fun release()
    fun getVersion(): String
    fun getState(): String
    fun getConfig(): Fallback
    fun setListener(listener: StringIntMapper)
    fun isEnabled(): Boolean
    fun handleEvent(context: Context, intent: Intent)
    fun dispatchIntent(context: Context, intent: Intent)
}
