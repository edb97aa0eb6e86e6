/*
 * Holds ad code identifiers and an app id, filled by Gson from the JSON keys named in each
 * annotation.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    /**
     * Each field starts as an empty string, which stays in place when its key is absent from the
     * JSON.
     */
    @SerializedName("interstitialCodeId") private val interstitialCodeId: String = ""
    @SerializedName("preAdCodeId") private val preAdCodeId: String = ""
    @SerializedName("excitingAdCodeId") private val excitingAdCodeId: String = ""
    @SerializedName("bannerCodeId") private val bannerCodeId: String = ""
    @SerializedName("minAdCodeId") private val minAdCodeId: String = ""
    @SerializedName("sdkAppid") private val sdkAppid: String = ""

}
