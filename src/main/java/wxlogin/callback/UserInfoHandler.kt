/*
 * Fills a UserAuthInfo from a social-login result, notifies the WXManager listener with code 200,
 * then uploads the info as JSON when both tokens are present. The result's fields are copied into
 * a map, read back by key and cast to String, so a key holding a non-String value throws
 * ClassCastException. The upload is fire-and-forget, with only a debug log on success.
 */
package wxlogin.callback

import app.auth.model.UserAuthInfo
import app.common.lib.core.net.api.service.PageStore
import app.base.util.Logger
import app.social.listener.SocialResult
import app.social.listener.SocialResultListener
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy

class UserInfoHandler(
    val wxManager: WXManager,
    val userInfo: UserAuthInfo
) : SocialResultListener {
    override fun onResult(resultInfo: SocialResult?) {
        if (resultInfo != null) {
            val userInfoMap = HashMap<String, Any>()
            resultInfo.writeTo(userInfoMap)
            WXManager.logger.info(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 192) + userInfoMap.toString() + "]"
            )
            // sex parses its String to Int: "2" gives 2, "x" gives 1, and a missing key gives null
            // because of the safe call.
            userInfo.apply {
                accessToken = userInfoMap[o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 226)] as String?
                openId = userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 31)] as String?
                unionId = userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 183)] as String?
                headImgUrl = userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 189)] as String?
                nickname = userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 225)] as String?
                // Falls back to 1 when the value is not a parsable string
                sex = try { (userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 79)] as String?)?.toInt() } catch (e: Exception) { 1 }
                country = userInfoMap[o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 3)] as String?
                province = userInfoMap[O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 143)] as String?
                city = userInfoMap[o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 181)] as String?
            }

            wxManager.setAgreed(true)
            // The listener receives the info before the timestamps are set and before the upload
            // starts.
            wxManager.listener?.onResult(200, userInfo)
            wxManager.setAgreed(true)

            // refreshToken is not assigned in this method, so the upload only runs if the passed
            // object already carries one.
            if (userInfo.accessToken == null || userInfo.refreshToken == null) return

            userInfo.apply {
                // createdTime keeps its first nonzero value, while updateTime is refreshed on each
                // upload.
                if (createdTime == 0L) createdTime = System.currentTimeMillis()
                updateTime = System.currentTimeMillis()
            }

            // Only exceptions thrown while serialising or building the chain are caught here; the
            // request itself runs asynchronously after subscription.
            try {
                val json = wxManager.baseComponentLazy.value.toJson(userInfo)
                PageStore.api()
                    .postData(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 177), json)
                    .compose(wxManager.component.singleTransformer())
                    .subscribeBy(onSuccess = StartLogger())
            } catch (e: Exception) {
                Logger.create(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 80))
                    .error(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 38) + e.message)
            }

        } else {
            WXManager.logger
                .error(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 53))
        }
    }
}
