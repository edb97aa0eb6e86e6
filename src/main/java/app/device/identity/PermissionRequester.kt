package app.device.identity

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.storage.preference.local.kv.settings.PrefsStore
import app.device.logging.AppLogger
import app.platform.support.runtime.env.EnvironmentCheck
import app.crypto.text.TextDecoder
import o00o00O0.oOoo0o0o.oOo00Oo.o0OoO00O
import o00o00O0.oOoo0o0o.oOo00Oo.o0OoOO
import oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo
import oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.oOOooO0o.oOo00OoO.OooOO0o_2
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
        val helper = o0OoOO(activity)
        AppLogger.instance.logWarning(StringCipher.decode(byteArrayOf(), 18), activity.toString())
        val permissions = emptyArray<String>()
        // 发起权限请求，结果交给回调处理
        OooOO0o_2(o0OoOO.oOOoooOo).oOOoooOo(o0OoO00O(helper, permissions))
            .o0o0OO0(PermissionResultConsumer(callback, activity), oOo00Oo.oOOooO0o, oOo00Oo.oOOoooOo)
    }
}
