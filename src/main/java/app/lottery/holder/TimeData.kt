/*
 * Holds the time value Gson reads from the JSON key "t", kept as a nullable string. Equality and
 * hash code depend only on that value, so two instances whose time is null are equal.
 */
package app.lottery.holder

import app.runtime.format.impl.ToStringHelper
import app.crypto.text.TextDecoder
import com.google.gson.annotations.SerializedName

class TimeData {
    @SerializedName("t")
    val time: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeData) return false
        return time == o.time
    }

    override fun hashCode(): Int {
        return time?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 170))
            .append(time)
        return ToStringHelper.finishAndBuild(byteArrayOf(-121), 174, builder)
    }
}
