/*
 * Parses a JSON response string into UserAuthInfo and routes the outcome. With useDefaultFlow,
 * every path calls login2. Otherwise the callback gets 200 with the parsed info, or -105 with null
 * for an empty or unparsable string.
 */
package wxlogin.callback

import app.auth.model.UserAuthInfo
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer

class JsonResponseHandler<T : Any>(
    val wxManager: WXManager,
    val useDefaultFlow: Boolean,
    val callback: WXManager.ShareCallback?
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast sits outside the try, so a non-String value throws instead of reporting -105.
        val responseData = t as String
        if (responseData.isNotEmpty()) {
            try {
                val responseDataInfo = wxManager.baseComponentLazy.value.fromJson(responseData, UserAuthInfo::class.java)
                if (useDefaultFlow) wxManager.login2() else callback?.onResult(
                    200, responseDataInfo)
            } catch (e: Exception) {
                WXManager.logger.error(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 63) + e.message)
                if (useDefaultFlow) wxManager.login2() else callback?.onResult(-105, null)
            }
        } else {
            WXManager.logger.debug(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 12))
            if (useDefaultFlow) wxManager.login2() else callback?.onResult(-105, null)
        }
    }
}
