/*
 * Asks for runtime permissions through RxPermissions bound to a Fragment and passes the single
 * Boolean result to a plain callback.
 */
package app.camera.image

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.internal.functions.Functions

object PermissionRequester {

    init {
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 145)
    }

    fun request(
        fragment: Fragment,
        permissions: Array<String>,
        requireAll: Array<String> = arrayOf(),
        callback: (Boolean) -> Unit
    ) {
        val permissionList = mutableListOf(*permissions)
        // ResultConsumer forwards each emitted Boolean, errors go to RxJava's missing-error
        // handler, and completion does nothing.
        RxPermissions(fragment)
            .request(*permissionList.toTypedArray())
            .subscribe(
                ResultConsumer(callback),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }

}
