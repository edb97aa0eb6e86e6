/*
 * Holds task fields filled by Gson, and model defaults to a decoded value when its key is absent.
 */
package app.ads.config

import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName
import app.crypto.xor.ByteStringDecoder

class TaskInfo {
    @SerializedName("dpId") val dpId: String = ""
    @SerializedName("url") val url: String = ""
    /**
     * Decoded from a one-byte array when the instance is built, and kept if the JSON has no model
     * key.
     */
    @SerializedName("model") val model: String = ByteStringDecoder.decode(byteArrayOf(71), 119)
    @SerializedName("taskid") val taskId: String = ""

    companion object {
        /**
         * Runs three decodes once, when the class is first initialized, without storing their
         * results.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 197)
            StringDecoder.decode(byteArrayOf(), 187)
            ByteStringDecoder.decode(byteArrayOf(114), 64)
        }
    }
}
