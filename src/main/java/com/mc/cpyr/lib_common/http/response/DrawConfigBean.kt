/*
 * Gson maps the withdrawal page configuration response into this class: an error code and message
 * around an optional Data payload. Every field is nullable, so JSON keys that are absent become
 * null.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 提现页面配置实体
 */
data class DrawConfigBean(
        @SerializedName("errmsg")
        val errmsg: String?,
        @SerializedName("error")
        val error: Int?,
        @SerializedName("data")
        val data: Data?
) : Serializable {
        /**
         * The payload fields are var, so they can be changed after parsing. Both lists hold Any,
         * so Gson fills them with its generic maps, strings or numbers.
         */
        data class Data(
                @SerializedName("timestamp")
                var timestamp: String?,
                @SerializedName("loginDays")
                var loginDays: Int?,
                @SerializedName("descriptionUrl")
                var descriptionUrl: String?,
                @SerializedName("withdrawActivity")
                var withdrawActivity: ArrayList<Any>?,
                @SerializedName("withdrawHistory")
                var withdrawHistory: ArrayList<Any>?,
                @SerializedName("sign")
                var sign: String?
        ) {

        }
}
