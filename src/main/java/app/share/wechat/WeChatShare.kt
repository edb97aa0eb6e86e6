/*
 * Starts a WeChat login through WXManager and publishes each successful result to loginListeners.
 * login builds one callback and gives it both to the manager and to the JSON and error handlers
 * registered on RetryCounterStore, so every path reports through it. On code 200 with a non-null
 * UserAuthInfo, the result is added to the observable and an event message is logged; any other
 * code logs a different event message. One shared instance is created lazily and reached through
 * getInstance.
 */
package app.share.wechat

import androidx.fragment.app.FragmentActivity
import app.auth.model.UserAuthInfo
import com.strings.format.message.BuilderFinisher
import app.crypto.xor.XorDecoder
import app.framework.network.RetryCounterStore
import app.lifecycle2.EventDispatcher
import app.mine.menu.log.DebugLog
import app.platform.support.runtime.env.EnvironmentCheck
import common.observable.ObservableValue as ValueStream
import app.crypto.xor.StringDecoder
import com.mc.cpyr.wxsdk.WXManager
import platform.scheduler.MainDispatcher
import wxlogin.callback.JsonResponseHandler
import wxlogin.callback.LoginErrorHandler

class WeChatShare {
    /**
     * Receives every UserAuthInfo from a successful login; a 200 result with a null item never
     * reaches it.
     */
    val loginListeners = ValueStream<UserAuthInfo>()

    fun login(activity: FragmentActivity, trimMode: Boolean) {
        WXManager(activity, activity).apply {
            val callback = object : WXManager.ShareCallback {
                override fun onResult(code: Int, item: UserAuthInfo?) {
                    DebugLog.log(XorDecoder.decode(byteArrayOf(), 101), XorDecoder.decode(byteArrayOf(), 195) + code)
                    if (code == 200) {
                        item?.let {
                            // A missing token or openId becomes an empty string so the debug text
                            // can still be built; that text is written only when
                            // EnvironmentCheck.isActive returns true.
                            val token = it.accessToken ?: ""
                            val openId = it.openId ?: ""
                            val tag = XorDecoder.decode(byteArrayOf(), 248)
                            val builder = StringBuilder()
                            BuilderFinisher.append(byteArrayOf(), 13, builder, token)
                            if (EnvironmentCheck.isActive()) DebugLog.log(
                                tag,
                                builder.append(XorDecoder.decode(byteArrayOf(), 170)).append(openId).toString()
                            )
                            loginListeners.add(it)
                            EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 106))
                        }
                    } else {
                        EventDispatcher.logMessage(XorDecoder.decode(byteArrayOf(), 129))
                    }
                }
            }
            // The manager and both handlers below report through this same callback object.
            listener = callback
            RetryCounterStore.getInstance()
                .setKey(StringDecoder.decode(byteArrayOf(), 35))
                .setAppId(component.appId)
                .setFlow(MainDispatcher.dispatcherMain())
                .setCallback(JsonResponseHandler(this, trimMode, callback),
                    LoginErrorHandler(this, trimMode, callback))
        }
    }

    companion object {
        val instanceLazy = lazy { WeChatShare() }

        init {
            StringDecoder.decode(byteArrayOf(), 211)
        }

        fun getInstance(): WeChatShare = instanceLazy.value
    }
}
