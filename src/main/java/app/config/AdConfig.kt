/*
 * Holds a Gson-mapped config response. Short JSON keys map to nested sections, a string parameter
 * map and a list of window messages. Callers read them through nullable getters, and a field stays
 * null when its key is absent.
 */
package app.config

import app.ads.config.AdSwitches
import app.ads.config.AppConfig
import app.ads.config.AdCodeIds
import app.ads.config.CachedConfig
import app.ads.config.ItemPage
import app.ads.config.SdkConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AdConfig {
    @field:SerializedName("c")
    private var channelConfig: AdSwitches? = null
    @SerializedName("params")
    private var params: Map<String, String>? = null
    @field:SerializedName("b")
    private var detailConfig: CachedConfig? = null
    @field:SerializedName("d")
    private var adConfig: AdCodeIds? = null
    @field:SerializedName("a")
    private var ruleConfig: ItemPage? = null
    @SerializedName("msgCfg")
    private var msgConfig: AppConfig? = null
    @SerializedName("novCfg")
    private var novelConfig: SdkConfig? = null
    @SerializedName("winMsg")
    private var winMsgs: List<WinMsg>? = null

    fun getDetailConfig(): CachedConfig? = detailConfig
    fun getChannelConfig(): AdSwitches? = channelConfig
    fun getParams(): Map<String, String>? = params
    fun getAdConfig(): AdCodeIds? = adConfig
    fun getRuleConfig(): ItemPage? = ruleConfig

    /**
     * True when any of detail, channel, params or rule is present. A response that carries only
     * the ad, message, novel or window-message sections still returns false.
     */
    fun hasAnyConfig(): Boolean = detailConfig != null || channelConfig != null || params != null || ruleConfig != null
    fun getWinMsgs(): List<WinMsg>? = winMsgs
    fun getMsgConfig(): AppConfig? = msgConfig
}
