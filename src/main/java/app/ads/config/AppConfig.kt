package app.ads.config

import support.text.StringPool
import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Configuration model parsed from JSON.
 */
class AppConfig {

    @SerializedName("sdkType")
    var sdkType: String = ""

    /** Returns `true` if [sdkType] matches the first known SDK type. */
    fun isSdkTypeOne(): Boolean = sdkType == StringDecoder.decode(byteArrayOf(), 174)

    /** Returns `true` if [sdkType] matches the second known SDK type. */
    fun isSdkTypeTwo(): Boolean = sdkType == StringDecoder.decode(byteArrayOf(), 199)

    @SerializedName("appid")
    var appId: String? = ""
        private set

    @SerializedName("code")
    var code: String? = ""
        private set

    /** Sets [code]: the start page's fallback loads its ad under a default code. */
    fun applyCode(code: String) {
        this.code = code
    }

    @SerializedName("appkey")
    var appKey: String? = ""
        private set

    @SerializedName("list_msg")
    var listMsg: String? = ""
        private set

    @SerializedName("s1")
    var primaryKey: String? = ""
        private set

    @SerializedName("t1")
    var secondaryKey: String? = ""
        private set

    @SerializedName("video_back")
    var videoBack: String? = ""
        private set

    @SerializedName("video_base")
    var videoBase: String? = ""
        private set

    @SerializedName("related_msg")
    var relatedMsg: String? = ""
        private set

    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringPool.decode(byteArrayOf(), 224)

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = StringPool.decode(byteArrayOf(), 72)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = StringPool.decode(byteArrayOf(), 165)

    @SerializedName("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 253)

    /** Returns news font size (default: 1). */
    val newsFontSize: Int get() = newsFont.toIntOrNull() ?: 1

    /** Returns first news ad position (default: 1). */
    val newsFirstAdPosition: Int get() = newsFirstAd.toIntOrNull() ?: 1

    /** Returns news ad interval (default: 3). */
    val newsAdIntervalValue: Int get() = newsAdInterval.toIntOrNull() ?: 3

    /** Returns `true` if news ad is enabled (useNewsAd == "1"). */
    val isNewsAdEnabled: Boolean get() = useNewsAd.toIntOrNull() == 1

    /** [isNewsAdEnabled], as the ad startup reads it. */
    val isUseNewsAd: Boolean get() = isNewsAdEnabled

    override fun toString(): String =
        "${StringDecoder.decode(byteArrayOf(), 137)}$sdkType${StringPool.decode(byteArrayOf(), 111)}$appId${StringDecoder.decode(byteArrayOf(), 13)}$useNewsAd${StringPool.decode(byteArrayOf(), 73)}$newsFirstAd${StringPool.decode(byteArrayOf(), 211)}$newsAdInterval${StringDecoder.decode(byteArrayOf(), 174)}$newsFont]"

    companion object {
        // Decodes these strings once when the class is loaded
        init {
            StringPool.decode(byteArrayOf(), 203)
            StringDecoder.decode(byteArrayOf(), 211)
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
