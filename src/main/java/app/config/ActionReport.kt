/*
 * Holds one action report as four Gson-mapped fields. Two flags compare the counter fields with
 * decoded constants, and actionTypeCode parses the type string. equals, hashCode and toString all
 * use the same four fields.
 */
package app.config

import codec.text.BuilderDecoder
import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName
import app.crypto.text.TextDecoder

/**
 * 动作上报
 */
class ActionReport(

        @SerializedName("atCtr")
        private var atCounter: String? = StringDecoder.decode(ByteArray(0), 89),
        @SerializedName("atTime")
        private var atTime: Long = 0,
        @SerializedName("reportCtr")
        private var reportCounter: String? = StringDecoder.decode(ByteArray(0), 85),
        /**
         * 动作类型，数字字符串
         */
        @SerializedName("actType")
        private var actionType: String = StringDecoder.decode(ByteArray(0), 216)
) {
    /**
     * 获取 atTime
     */
    fun getAtTime(): Long {
        return atTime
    }

    // atCtr 是否等于预设值
    val isHasAtCounter: Boolean
        get() = atCounter == TextDecoder.decode(ByteArray(0), 178)

    // reportCtr 是否等于预设值
    val isHasReportCounter: Boolean
        get() = reportCounter == StringDecoder.decode(ByteArray(0), 215)

    // actType 转为整数，解析失败时为 0
    val actionTypeCode: Int
        get() {
            var actionCode = 0
            // Any exception from toInt yields 0. So "12" gives 12, while "abc", or "99999999999"
            // (which overflows Int), gives 0.
            actionCode = try {
                actionType.toInt()
            } catch (e: Exception) {
                0
            }
            return actionCode
        }

    /**
     * Equal only when all four fields match. The String fields are compared with ==, so two null
     * counters match without throwing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionReport) return false

        if (atCounter != other.atCounter) return false
        if (atTime != other.atTime) return false
        if (reportCounter != other.reportCounter) return false
        if (actionType != other.actionType) return false

        return true
    }

    /**
     * Mixes the same four fields as equals using the 31-multiplier scheme. A null counter adds 0,
     * so equal reports always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = atCounter?.hashCode() ?: 0
        result = 31 * result + atTime.hashCode()
        result = 31 * result + (reportCounter?.hashCode() ?: 0)
        result = 31 * result + actionType.hashCode()
        return result
    }

    /**
     * Adds a decoded label before atCounter, atTime, reportCounter and actionType, in that order.
     * It returns what BuilderDecoder.finish makes from that builder.
     */
    override fun toString(): String = BuilderDecoder.finish(ByteArray(0), 225, StringBuilder().apply { append(StringDecoder.decode(ByteArray(0), 196)).append(atCounter).append(TextDecoder.decode(ByteArray(0), 115)).append(atTime).append(StringDecoder.decode(ByteArray(0), 80)).append(reportCounter).append(StringDecoder.decode(ByteArray(0), 231)).append(actionType) })

}
