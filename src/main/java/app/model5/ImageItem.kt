package app.model5

import com.google.gson.annotations.SerializedName

// 图片项数据类
data class ImageItem(
    @SerializedName("imgSort") val imgSort: String?,
    @SerializedName("typeSort") val typeSort: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("preUrl") val preUrl: String?,
    @SerializedName("fileType") val fileType: String?,
    @SerializedName("imgUseCount") val imgUseCount: String?,
    @SerializedName("imgLikeCount") val imgLikeCount: String?
)
