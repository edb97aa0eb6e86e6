/*
 * Global Application holder; assign application before reading either property, or the access
 * throws.
 */
package app.storage.prefs

import android.app.Application
import android.content.Context

object AppContext {
    
    lateinit var application: Application

    val context: Context
        get() = application
}
