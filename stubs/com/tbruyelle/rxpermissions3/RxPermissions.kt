// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry here serves: the calls the app
// makes. A permission counts as granted when the system already grants it; otherwise the activity asks the system
// and the answer is read again when the activity resumes after the system's prompt.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class RxPermissions private constructor(private val activity: () -> FragmentActivity) {
    constructor(activity: FragmentActivity) : this({ activity })
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** True when every one of [permissions] is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.just(TRIGGER).compose(ensure(*permissions))

    fun <T : Any> ensure(vararg permissions: String): ObservableTransformer<T, Boolean> =
        ObservableTransformer { trigger -> trigger.flatMap { ask(permissions) } }

    private fun ask(permissions: Array<out String>): Observable<Boolean> {
        if (permissions.all { isGranted(it) }) return Observable.just(true)
        val host = activity()
        return Observable.create { emitter ->
            host.lifecycle.addObserver(object : DefaultLifecycleObserver {
                var asked = false
                override fun onPause(owner: LifecycleOwner) {
                    asked = true
                }

                override fun onResume(owner: LifecycleOwner) {
                    if (!asked) return
                    owner.lifecycle.removeObserver(this)
                    emitter.onNext(permissions.all { isGranted(it) })
                    emitter.onComplete()
                }
            })
            ActivityCompat.requestPermissions(host, permissions, REQUEST_CODE)
        }
    }

    companion object {
        @JvmField
        val TRIGGER = Any()
        private const val REQUEST_CODE = 42
    }
}
