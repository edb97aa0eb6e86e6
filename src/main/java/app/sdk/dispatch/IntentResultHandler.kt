/*
 * Returns an Int for an intent's success or failure; the intent may be null.
 */
package app.sdk.dispatch

import android.content.Context
import android.content.Intent

interface IntentResultHandler {
    fun onResult(context: Context, intent: Intent?): Int
    fun onFailure(context: Context, intent: Intent?): Int
}
