/*
 * Runs runtime permission requests for a FragmentActivity through RxPermissions, with an optional
 * two-dialog flow before them. showPermissionDialog chains a rationale dialog into a confirm
 * dialog and reports through a Consumer. The public requestPermissions first handles an empty list
 * or a disabled check. It then requests one particular permission on its own before passing the
 * rest to the private overload, which requests them together, stores the outcome in FeatureFlags
 * and reports it.
 */
package com.app.ui.permission

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.func.Consumer
import app.splash.rx.model.ActionHandler as ConfirmDialog
import app.splash.rx.ui.dialog.WelcomeDialog as RationaleDialog
import app.permission.request.ActivityResultLambda as ConfirmResultHandler
import app.lifecycle2.EventDispatcher
import app.lifecycle2.AppProxy
import app.cache.kvlite.dao.FeatureFlags
import app.base.util.Logger
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

object PermissionHelper {

    init {
        o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 245)
    }

    var counter = 0

    /**
     * A getter, so Logger.tag is called again on every access rather than kept.
     */
    val logger
        get() = Logger.tag(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 68))

    /**
     * A rationale result other than -1 opens the confirm dialog, whose results go to
     * ConfirmResultHandler with the same callback; a result of -1 skips that dialog and reports
     * true at once.
     */
    fun showPermissionDialog(activity: FragmentActivity, callback: Consumer<Boolean>) {
        val dialog = RationaleDialog()
        dialog.arguments = Bundle()
        dialog
                .showForResult(activity.supportFragmentManager, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 208))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it != -1) {
                        val confirmDialog = ConfirmDialog()
                        confirmDialog.arguments = Bundle()
                        confirmDialog
                                .showForResult(activity.supportFragmentManager, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 10))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onNext = ConfirmResultHandler(callback, activity)::invoke)
                    } else {
                        callback.accept(true)
                    }
                })
    }

    fun requestPermissions(
            activity: FragmentActivity,
            permissions: Array<String>,
            onPermissionGranted: Consumer<Boolean>,
            onPermissionDenied: Consumer<Boolean>
    ) {
        logger.info(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 6))

        // An empty list requests nothing and answers the denied callback with true.
        if (permissions.isEmpty()) {
            onPermissionDenied.accept(true)
            return
        }

        // The request is skipped only when both the AppProxy check and the stored flag (default
        // false) are true.
        if (AppProxy.isCheckDisabled() && FeatureFlags.getBoolean(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 255), false)) {
            EventDispatcher.logMessage(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 93))
            onPermissionDenied.accept(true)
            return
        }

        val rxPermissions = RxPermissions(activity)
        var hasRationale = false
        // The special permission is taken out of the list and requested on its own first
        val normalPermissions = permissions.filter {
            // Matching is by equality, so every copy is removed; e.g. [A, special, special] leaves
            // [A] and sets hasRationale.
            val isNormal = it != o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 25)
            if (!isNormal) {
                hasRationale = true
            }
            isNormal
        }.toTypedArray()

        EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 6))

        if (hasRationale) {
            // The emitted grant value is not read. On completion and on error alike, the granted
            // callback gets true and the remaining permissions are requested, so this permission
            // is asked before the others.
            rxPermissions
                    .request(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 150))
                    .doOnComplete {
                        onPermissionGranted.accept(true)
                        requestPermissions(rxPermissions, normalPermissions, onPermissionDenied)
                    }
                    .doOnError {
                        onPermissionGranted.accept(true)
                        requestPermissions(rxPermissions, normalPermissions, onPermissionDenied)
                    }
                    .subscribe()
        } else {
            // The flag is false here and true in the branch above, so it tells whether the special
            // permission was requested, not whether it was granted.
            onPermissionGranted.accept(false)
            requestPermissions(rxPermissions, normalPermissions, onPermissionDenied)
        }
    }

    /**
     * Receives the public method's onPermissionDenied as its callback. RxPermissions emits one
     * combined Boolean, true only when every permission in perms is granted.
     */
    private fun requestPermissions(
            rxPermissions: RxPermissions,
            perms: Array<String>,
            onPermissionGranted: Consumer<Boolean>
    ) {
        // Nothing is left to ask, e.g. when the list held only the special permission, so the flag
        // is stored as true and the callback gets true.
        if (perms.isEmpty()) {
            EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 29))
            FeatureFlags.putBoolean(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 223), true)
            onPermissionGranted.accept(true)
            return
        }

        // Each emission stores the flag as true whatever the grant value, and passes that value
        // on; an error stores false and reports false.
        rxPermissions.request(*perms)
                .subscribeBy(onError = {
                    EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 236))
                    FeatureFlags.putBoolean(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 151), false)
                    onPermissionGranted.accept(false)
                }, onNext = {
                    EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 114))
                    FeatureFlags.putBoolean(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 153), true)
                    onPermissionGranted.accept(it)
                })
    }
}
