/*
 * One hot-word entry as parsed by Gson, exposing its keyword and keeping its search count private.
 */
package hotwords.api

import com.google.gson.annotations.SerializedName

class SearchItem {
    @SerializedName("searches")
    private val searchCount = 0L

    @SerializedName("keyword")
    val keyword = ""
}
