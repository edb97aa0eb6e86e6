package app.config

import kotlin.jvm.internal.Ref

/**
 * 拉取在线配置，并把订阅保存到 [ConfigFetchTrigger.holder]
 */
class ConfigFetchCoroutine(private val ref: Ref.ObjectRef<String?>) {
    fun run() {
        val requestBodyHolder: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().apply { element = null }

        val request = ConfigFetchTrigger.configApi.value.fetch(ref.element)
            .oO0O000o(NfFragmentGamePushBinding)
            .oo0O00O(OnlineConfig2(requestBodyHolder))
            .oOOooO0o(
                ConfigConsumer,
                oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo.oOo00OoO,
                oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo.oOOoooOo,
                oOOO00O0.oOo00Oo.oOo00Oo.oOOooO0o.o00Oo.oOo00Oo.oOOoooOo
            )
            .oOO0oo0(oOOO00O0.oOo00Oo.oOo00Oo.oOo00Oo.oOOoooOo.o00Oo.oOo00Oo())
            .oOo00OoO(ConfigStreamStep)

        ConfigFetchTrigger.holder = oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.oOo00Oo.oO0O000o(
            request, ErrorReporter, null, ConfigResultReceiver(requestBodyHolder), 2
        )
    }
}
