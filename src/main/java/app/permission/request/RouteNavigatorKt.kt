/*
 * Opens ARouter routes from a Context: navigate and navigateByKey fix a path and delegate to
 * navigateWithParam, which adds one string extra; navigateWithCallback lets callers configure the
 * Postcard too.
 */
package app.permission.request

import android.content.Context
import O000O00O.o0oO0Ooo.oOo00Oo
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.xor.ByteStringDecoder

fun navigate(context: Context, safeId: String) {
    navigateWithParam(context, oOo00Oo.o0OoOO(byteArrayOf(), 0x82), safeId)
}

fun navigateByKey(context: Context, safeKey: String) {
    navigateWithParam(context, oOo00Oo.o0OoOO(byteArrayOf(), 0x70), safeKey)
}

fun navigateWithParam(context: Context, routePath: String, paramValue: String) {
    ARouter.getInstance().build(routePath)
        .withString(oOo00Oo.o0OoOO(byteArrayOf(), 0xBD), paramValue)
        .navigation(context)
}

/**
 * The callback runs after the data extra is set, so it may add or overwrite extras before
 * navigation.
 */
fun navigateWithCallback(context: Context, data: String, callback: Postcard.() -> Unit) {
    ARouter.getInstance().build(ByteStringDecoder.byteStringDecrypt(byteArrayOf(), 0x28))
        .withString(oOo00Oo.o0OoOO(byteArrayOf(), 0x31), data)
        .apply(callback)
        .navigation(context)
}
