/*
 * For each AdSlotInfo, works out a boolean from AppProxy's global state and one OnlineConfig2
 * entry, then logs it with the slot's key. It keeps no state of its own, so each result depends
 * only on those singletons when it is called.
 */
package app.callback

import app.base.util.Logger
import com.feature.ad.function.Mapper
import app.ad.slot.model.AdSlotInfo
import app.lifecycle2.AppProxy
import app.config.OnlineConfig2

/**
 * 远程配置 Mapper
 *
 * 全局状态已初始化且 isCheckDisabled() 为 true 时，读取配置表中的参数：
 * 参数缺失、为空、无法解析或为 0 时返回 true，否则返回 false；其余情况返回 false。
 */
object RemoteFlagMapper : Mapper {
    override fun apply(t: AdSlotInfo): Boolean {
        val key = t as AdSlotInfo
        val isChecked =
            AppProxy.initialized && AppProxy.instance.isCheckDisabled()
        // This starting true is always replaced by one of the two branches below.
        var ret = true
        if (isChecked) {
            // A missing map, missing entry, empty or non-numeric value all fall back to 0; for
            // example "0" or "abc" gives true, and "3" gives false.
            val flag: Int = OnlineConfig2.instance
                .getConfigMap()?.get(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 93))
                ?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
            ret = flag == 0
        } else {
            ret = false
        }
        Logger.log(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 120) + ret +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 134) + key.key +
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 171) +
                AppProxy.instance.isCheckDisabled()
        )
        return ret
    }
}
