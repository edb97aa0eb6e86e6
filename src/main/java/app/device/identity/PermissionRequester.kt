/*
 * Decides whether a permission is available and reports the answer through a callback, either at
 * once or after an RxPermissions request. Two cases skip the request: a preference-backed switch,
 * which counts only while EnvironmentCheck.isActive() is true, and a permission that is already
 * granted.
 */
package app.device.identity

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.storage.prefs.PrefsStore
import app.device.logging.AppLogger
import app.platform.support.runtime.env.EnvironmentCheck
import app.crypto.text.TextDecoder
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import text.cipher.StringCipher

// app/device/identity/PermissionRequester.kt — 运行时权限请求
object PermissionRequester {
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // 环境已启用且配置开关打开时直接视为已授权
        if (EnvironmentCheck.isActive() && PrefsStore.getBoolean(TextDecoder.decode(byteArrayOf(), 127), false)) {
            callback(true); return
        }
        if (ContextCompat.checkSelfPermission(activity, TextDecoder.decode(byteArrayOf(), 45))
            == PackageManager.PERMISSION_GRANTED
        ) {
            callback(true); return
        }
        val helper = RxPermissions(activity)
        AppLogger.instance.logWarning(StringCipher.decode(byteArrayOf(), 18), activity.toString())
        // Emitting TRIGGER through ensure asks for the listed permissions and passes the combined
        // result to PermissionResultConsumer, together with the callback and activity. Errors go
        // to RxJava's missing-error handler.
        val permissions = emptyArray<String>()
        // 发起权限请求，结果交给回调处理
        Observable.just(RxPermissions.TRIGGER).compose(helper.ensure<Any>(*permissions))
            .subscribe(PermissionResultConsumer(callback, activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }
}
