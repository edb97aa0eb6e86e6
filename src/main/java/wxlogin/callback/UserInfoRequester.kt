/*
 * Reacts to the login step's result. Code 1 starts a user-info fetch handled by a fresh
 * UserInfoHandler. Any other or null result logs, shows the message as a toast, and reports -104
 * to the listener.
 */
package wxlogin.callback

import android.widget.Toast
import app.auth.model.UserAuthInfo
import app.social.listener.SocialResult
import app.social.listener.SocialResultListener
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager

class UserInfoRequester(val wxManager: WXManager) : SocialResultListener {
    override fun onResult(resultInfo: SocialResult?) {

        WXManager.logger.debug("${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 123)}$resultInfo]")

        if (resultInfo != null && resultInfo.code == 1) {
            val userInfo = UserAuthInfo()
            val userInfoHandler = UserInfoHandler(wxManager, userInfo)
            SocialManager.getInstance().updateUserInfo(1, userInfoHandler)
        } else {

            WXManager.logger
                .debug("${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 5)}${resultInfo?.message}]")

            resultInfo?.let {
                // The toast is skipped when the referenced context is gone or the result is null.
                wxManager.contextRef.get()?.run {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }

            wxManager.listener?.onResult(-104, null)
        }
    }
}
