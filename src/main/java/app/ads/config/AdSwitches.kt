/*
 * Holds ad feature switches read by Gson as nullable strings, with each is-method comparing one
 * switch against a decoded constant. Some switches (r_enable, r_enable2, yx) count as on when the
 * value is missing, while the rest need an exact match. Equality and hashing cover all fifteen
 * fields, but the text form shows only ten.
 */
package app.ads.config

import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName
import app.crypto.xor.ByteStringDecoder

class AdSwitches {
    @SerializedName("tool") val tool: String? = null

    @SerializedName("n1") val n1: String? = null

    @SerializedName("phone") private val phone: String? = null
    @SerializedName("lottery") private val lottery: String? = null
    @SerializedName("yx") val yx: String? = null
    @SerializedName("ggl") private val ggl: String? = null
    @SerializedName("o1") private val o1: String? = null
    @SerializedName("r_enable") private val rEnable: String? = null
    @SerializedName("r_enable2") private val rEnable2: String? = null
    @SerializedName("r_report") private val rReport: String? = null
    @SerializedName("c_enable") private val cEnable: String? = null
    @SerializedName("ccy") private val ccy: String? = null
    @SerializedName("wd") private val wd: String? = null
    @SerializedName("p1") private val p1Switch: String? = null
    @SerializedName("csy") private val csy: String? = null


    /**
     * The result is just this equality test, with no default-on branch for a missing ggl, unlike
     * isREnable.
     */
    fun isGgl(): Boolean = ggl == ByteStringDecoder.decode(byteArrayOf(), 125)

    fun isCcy(): Boolean = ccy == ByteStringDecoder.decode(byteArrayOf(), 35)

    fun isREnable(): Boolean {
        // The Elvis return makes a missing r_enable key read as enabled; only a present value goes
        // on to the comparison.
        val switch = rEnable ?: return true
        return switch == StringDecoder.decode(byteArrayOf(), 113)
    }

    fun isREnable2(): Boolean {
        // Same default-on rule as isREnable: a null rEnable2 returns true before any decoding
        // happens.
        val switch = rEnable2 ?: return true
        return switch == ByteStringDecoder.decode(byteArrayOf(), 43)
    }

    fun isP1(): Boolean = p1Switch == ByteStringDecoder.decode(byteArrayOf(), 87)

    /**
     * takeIf turns an empty string into null, so an empty rReport is compared as null rather than
     * as an empty string.
     */
    fun isRReport(): Boolean = rReport?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 156)

    fun isYx(): Boolean {
        // A null or empty yx counts as on; for example, JSON {"yx": ""} gives true without any
        // comparison.
        return if (yx.isNullOrEmpty()) {
            true
        } else {
            // yx is known to be non-empty here, so only an exact match with the decoded value
            // gives true.
            yx == StringDecoder.decode(byteArrayOf(), 79)
        }
    }

    fun isLottery(): Boolean = lottery == ByteStringDecoder.decode(byteArrayOf(), 215)

    /**
     * Empty-to-null mapping as in isRReport, so "" and a missing key are compared the same way.
     */
    fun isCsy(): Boolean = csy?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 93)

    /**
     * A strict match with no default, so a missing phone key gives the plain equality result.
     */
    fun isPhone(): Boolean = phone == StringDecoder.decode(byteArrayOf(), 205)

    /**
     * Alternates decoded labels with ten of the field values, and null fields print as null; wd,
     * rEnable, rEnable2, rReport and cEnable are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 210) + tool +
                ByteStringDecoder.decode(byteArrayOf(), 85) + n1 +
                ByteStringDecoder.decode(byteArrayOf(), 100) + o1 +
                StringDecoder.decode(byteArrayOf(), 167) + phone +
                ByteStringDecoder.decode(byteArrayOf(), 84) + lottery +
                ByteStringDecoder.decode(byteArrayOf(), 106) + ggl +
                StringDecoder.decode(byteArrayOf(), 185) + ccy +
                ByteStringDecoder.decode(byteArrayOf(), 144) + yx +
                ByteStringDecoder.decode(byteArrayOf(), 129) + p1Switch +
                ByteStringDecoder.decode(byteArrayOf(), 85) + csy
    }

    /**
     * Compares field by field over all fifteen properties, including the five that toString omits.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSwitches) return false

        return tool == other.tool &&
                n1 == other.n1 &&
                o1 == other.o1 &&
                phone == other.phone &&
                ggl == other.ggl &&
                ccy == other.ccy &&
                wd == other.wd &&
                lottery == other.lottery &&
                yx == other.yx &&
                p1Switch == other.p1Switch &&
                csy == other.csy &&
                rEnable == other.rEnable &&
                rEnable2 == other.rEnable2 &&
                rReport == other.rReport &&
                cEnable == other.cEnable
    }

    override fun hashCode(): Int {
        // Folds each field as result*31+hash in the order equals lists them, with null counting as
        // 0; for example, with only tool set, the result is tool.hashCode() times 31^14, wrapping
        // on Int overflow.
        var result = 0
        result = 31 * result + (tool?.hashCode() ?: 0)
        result = 31 * result + (n1?.hashCode() ?: 0)
        result = 31 * result + (o1?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (wd?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (p1Switch?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
