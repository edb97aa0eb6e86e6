/*
 * Turns an activity result into a Boolean for the callback: RESULT_OK gives true, and any other
 * code, null included, counts as a failure.
 */
package app.permission.request

import androidx.fragment.app.FragmentActivity
import app.func.Consumer
import com.app.ui.permission.PermissionHelper

class ActivityResultLambda(val callback: Consumer<Boolean>, val activity: FragmentActivity) : kotlin.jvm.functions.Function1<Int?, kotlin.Unit> {
    override operator fun invoke(resultCode: Int?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            callback.accept(true)
            return
        } else {
            // The counter lives on PermissionHelper, so failures add up across instances; at 2 or
            // more the callback gets false instead of another dialog.
            PermissionHelper.counter = PermissionHelper.counter + 1
            if (PermissionHelper.counter >= 2) {
                callback.accept(false)
            } else {
                PermissionHelper.showPermissionDialog(activity, callback)
            }
        }
    }
}
