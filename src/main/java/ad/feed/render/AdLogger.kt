/*
 * Turns ad parameters into log lines and writes them through TagLogger as the callbacks of
 * ADManager.oOo00Oo fire. describeParam joins an ADParam's position name, type, strategy name,
 * platform name, id and ecpm into one string, each field preceded by text from the string helpers.
 * The logging callbacks put another helper string in front of that description. oOo00OoO logs
 * nothing, oOOoooOo branches on whether the result is SUCCESS, and o00Oo names the status code and
 * adds load error details on failure. One shared instance is created lazily through
 * loggerProvider.
 */
package ad.feed.render

import ad.load.impl.DefaultTagProvider
import ad.lifecycle.LoadError
import app.log.tree.TagLogger
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdLogger : ADManager.oOo00Oo {

    /**
     * A null param returns a fixed helper string instead of throwing; null fields inside a
     * non-null param appear as the text "null", because string templates print null that way.
     */
    fun describeParam(param: ADParam?): String {
        if (param == null) {
            return o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 123)
        }
        return "${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 232)}${param.positionName}${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 253)}${param.type}${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 110)}${param.strategyName}" +
                "${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 106)}${param.platformName}${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 145)}${param.id}${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 122)}${param.ecpm}"
    }

    override fun oOo00OoO(param: ADParam?) {
        // Nothing is logged for this callback.
    }

    /**
     * Any result other than SUCCESS, null included, takes the else branch, which also appends
     * error?.describe(); a null error is printed as "null".
     */
    override fun oOOoooOo(param: ADParam?, result: ADDefine.ADResult?, error: LoadError?) {

        if (result == ADDefine.ADResult.SUCCESS) {
            TagLogger.info(DefaultTagProvider.instance, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 106), "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 190)}${describeParam(param)}")
        }else {
            TagLogger.info(DefaultTagProvider.instance, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 135),
                "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 209)}${describeParam(param)}${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 60)}${error?.describe()}")
        }
    }

    /**
     * Logs on every call, with no condition on the param.
     */
    override fun oOo00Oo(param: ADParam?) {

        TagLogger.info(DefaultTagProvider.instance, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 25), "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 39)}${describeParam(param)}")
    }

    /**
     * A status outside the eight ADItemStaus constants gets an empty name but still shows its raw
     * number in brackets, so status 99 gives " [99] " after the description.
     */
    override fun o00Oo(param: ADParam?, status: Int) {
        // The part after the bracketed status is filled only when status is ADItemStaus_LoadFail
        // and param.loadError is non-null, otherwise it is empty. Message, domain, stack and cause
        // are each appended only when non-empty. An error that has only a cause therefore yields
        // the leading helper text followed by just that cause.
        TagLogger.info(DefaultTagProvider.instance, o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 72), "${o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 188)}${describeParam(param)} ${
        when (status) {
            ADParam.ADItemStaus_Loading -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 255)
            }

            ADParam.ADItemStaus_LoadFail -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 15)
            }

            ADParam.ADItemStaus_LoadSuccess -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 137)
            }

            ADParam.ADItemStaus_LoadUnknow -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 130)
            }

            ADParam.ADItemStaus_Opening -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 76)
            }

            ADParam.ADItemStaus_Opened -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 95)
            }

            ADParam.ADItemStaus_Closing -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 6)
            }

            ADParam.ADItemStaus_Closed -> {
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 79)
            }
            else -> ""
        }}[$status] ${
            if (status == ADParam.ADItemStaus_LoadFail) {
                param?.loadError?.let {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.oOO00ooO(byteArrayOf(), 21, StringBuilder().apply {
                        append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 77))
                        if (!it.message.isNullOrEmpty()) {
                            append(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 85))
                            append(it.message)
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 7))
                        }
                        if (!it.domain.isNullOrEmpty()) {
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 247))
                            append(it.domain)
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 1))
                        }
                        if (!it.stack.isNullOrEmpty()) {
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 239))
                            append(it.stack)
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 63))
                        }
                        if (!it.cause.isNullOrEmpty()) {
                            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 137))
                            append(it.cause)
                        }
                    })
                } ?: ""
            }else ""
        }")
    }

    companion object {

        /**
         * The field holds a Lazy rather than an AdLogger, so callers read loggerProvider.value.
         * Kotlin's default synchronized lazy builds the single instance on the first access.
         */
        @JvmField
        val loggerProvider = lazy { AdLogger() }

        init {
            // Decoded once when the class is loaded; the result is unused.
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 34)
        }
    }
}
