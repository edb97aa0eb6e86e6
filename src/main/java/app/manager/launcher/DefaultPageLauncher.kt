/*
 * Opens other screens by building an Intent, adding launch flags and handing it to
 * Context.startActivity. Every method returns true once startActivity returns. If an Exception is
 * thrown, the method prints the stack trace, shows ToolsFailureDialog and returns false. Most
 * actions and component names come from helper calls that take an empty byte array and a number.
 * No state is kept between calls, so the methods can be called in any order.
 */
package app.manager.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.tools.dialog.ToolsFailureDialog

open class DefaultPageLauncher : PageLauncher {

    // No page is available here; only the failure dialog is shown.
    override fun showUnsupported(context: Context): Boolean {
        ToolsFailureDialog.show(context)
        // Returning false tells callers the request was not handled, the same result as a failed
        // launch.
        return false
    }

    override fun openActionPage(context: Context): Boolean {
        return try {
            val intent = Intent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 128))
            // NEW_TASK allows startActivity from a non-Activity Context, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            // Any Exception lands here, including ActivityNotFoundException when nothing resolves
            // the intent, so the user sees the dialog instead of a crash.
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openSingleTopActionPage(context: Context): Boolean {
        return try {
            val intent = Intent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 177))
            // With SINGLE_TOP, an instance already at the top of the task gets the intent instead
            // of a new copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openMediaStorePage(context: Context): Boolean {
        return try {
            // The second argument sets the intent data to the external images collection URI, so
            // the target acts on that collection.
            val intent = Intent(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 35),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_DOCUMENT asks for the activity to open as its own document entry in recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openSdkSpecificPage(context: Context): Boolean {
        return try {
            val intent = Intent()
            // P is API 28, so SDK_INT 29 or higher takes this branch and 28 or lower takes the
            // else branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.action = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 111)
            } else {
                intent.action = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 89)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openNamedComponent(context: Context): Boolean {
        return try {
            val intent = Intent()
            // ComponentName takes a package name and then a class name, so the intent is sent to
            // exactly that activity, not resolved by action.
            val componentName = ComponentName(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 85),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 147)
            )
            intent.component = componentName
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openOtherActionPage(context: Context): Boolean {
        return try {
            val intent = Intent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 227))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }
}
