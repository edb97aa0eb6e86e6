/*
 * Models the whole JSON body of the time request, mapping the keys api, v, ret and data through
 * Gson. Only data is readable from outside, and TimeClient reads the time from it.
 */
package app.lottery.holder

import app.runtime.format.impl.ToStringHelper
import app.crypto.text.TextDecoder
import com.google.gson.annotations.SerializedName
import app.crypto.xor.StringDecoder

/**
 * 时间接口的响应体，时间数据在 data 中。
 */
class TimeResponse {
    @SerializedName("api")
    private val api: String? = null

    @SerializedName("v")
    private val version: String? = null

    @SerializedName("ret")
    private val results: List<String?>? = null

    @SerializedName("data")
    val data: TimeData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeResponse) return false
        // Comparing data uses TimeData.equals, which looks only at its time value.
        return api == other.api &&
                version == other.version &&
                results == other.results &&
                data == other.data
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual 31 multiplier, and a null field adds 0, so an
        // instance with every field null hashes to 0. Changing the field order changes the result.
        var result = api?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 146)).append(api).append(StringDecoder.decode(byteArrayOf(), 114))
            .append(version)
            .append(TextDecoder.decode(byteArrayOf(), 244)).append(results)
            .append(StringDecoder.decode(byteArrayOf(), 129))
            .append(data)
        return ToStringHelper.closeAndBuild(byteArrayOf(), 219, builder)
    }
}
