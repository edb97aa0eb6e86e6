/*
 * Payload holding the list of top words; Gson leaves it null when the field is missing.
 */
package hotwords.api

import com.google.gson.annotations.SerializedName

class HotWordsData {
    @SerializedName("topwords")
    val topWords: List<SearchItem>? = null
}
