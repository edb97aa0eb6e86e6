/*
 * Declares the launch routes a caller can request with a Context; each returns true when the page
 * started and false otherwise.
 */
package app.manager.launcher

import android.content.Context

interface PageLauncher {
    fun showUnsupported(context: Context): Boolean
    fun openActionPage(context: Context): Boolean
    fun openSingleTopActionPage(context: Context): Boolean
    fun openMediaStorePage(context: Context): Boolean
    fun openSdkSpecificPage(context: Context): Boolean
    fun openNamedComponent(context: Context): Boolean
    fun openOtherActionPage(context: Context): Boolean
}
