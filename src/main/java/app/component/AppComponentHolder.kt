package app.component

import android.content.Context
import android.content.Intent

/** An app component that opens the app's own pages: the lock screen's confirm button hands its intent to [intentLauncher]. */
interface AppComponentHolder {
    fun intentLauncher(): IntentLauncher

    fun interface IntentLauncher {
        fun launch(context: Context, intent: Intent)
    }
}
