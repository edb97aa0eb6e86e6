/*
 * Holds one news entry that Gson fills from short JSON keys. parseDerivedFields then sets two
 * transient fields, which Gson skips: tags, split from itemId, and publishTime, formatted from
 * pubTime.
 */
package app.ad.loader

import app.crypto.xor.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class NewsItem {
    @SerializedName("f")
    var feedId = ""

    @SerializedName("u")
    var url = ""

    @SerializedName("t")
    var title = ""

    @SerializedName("p")
    var pubTime = ""

    @SerializedName("i")
    var itemId = ""

    @SerializedName("cmt_num")
    var commentCount = ""

    @SerializedName("display")
    var display = ""

    @SerializedName("c")
    var category = ""

    @Transient
    var tags: List<String>? = null

    @Transient
    var publishTime = ""

    /**
     * Call this after deserialization. An empty itemId leaves tags null, and a pubTime that is not
     * a number leaves publishTime unchanged.
     */
    fun parseDerivedFields() {
        if (!itemId.isNullOrEmpty()) {
            val parts = itemId.split(*charArrayOf())
            if (parts.isNotEmpty()) {
                tags = parts
            }
        }

        // pubTime holds epoch seconds
        pubTime.toLongOrNull()?.let { ts ->
            val date = Date(ts * 1000L)
            publishTime = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 94)).format(date)
        }
    }
}
