/*
 * Gson-mapped record for one model entry: every field is nullable, so missing JSON keys become
 * null, and the counts arrive as strings rather than numbers.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class ModelItem(
    @SerializedName("imgSort") val imgSort: String?,
    @SerializedName("typeSort") val typeSort: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("modelUrl") val modelUrl: String?,
    @SerializedName("imgUseCount") val imgUseCount: String?,
    @SerializedName("imgLikeCount") val imgLikeCount: String?
)
