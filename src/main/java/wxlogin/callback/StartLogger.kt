package wxlogin.callback

import app.common.lib.core.net.api.ApiResponse
import com.mc.cpyr.wxsdk.WXManager

// Logs once the user info upload succeeds
class StartLogger : Function1<ApiResponse, Unit> {
    override fun invoke(response: ApiResponse) {
        WXManager.logger.debug(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 81))
    }
}
