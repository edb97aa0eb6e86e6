/*
 * Logs a stream error's message, then either falls back to login2 or reports -105 to the callback.
 */
package wxlogin.callback

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer

class LoginErrorHandler<T : Any>(
    val wxManager: WXManager,
    val useDefaultFlow: Boolean,
    val callback: WXManager.ShareCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a Throwable throws ClassCastException here.
        val throwable = t as Throwable
        WXManager.logger.error(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 38) + throwable.message)
        if (useDefaultFlow) wxManager.login2() else callback?.onResult(-105, null)
    }
}
