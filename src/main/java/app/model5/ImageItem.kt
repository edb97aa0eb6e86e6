package app.model5

import com.google.gson.annotations.SerializedName as oOOoooOo

// 图片项数据类
data class ImageItem(
    @oOOoooOo("imgSort") val imgSort: String?,
    @oOOoooOo("typeSort") val typeSort: String?,
    @oOOoooOo("name") val name: String?,
    @oOOoooOo("type") val type: String?,
    @oOOoooOo("url") val url: String?,
    @oOOoooOo("preUrl") val preUrl: String?,
    @oOOoooOo("fileType") val fileType: String?,
    @oOOoooOo("imgUseCount") val imgUseCount: String?,
    @oOOoooOo("imgLikeCount") val imgLikeCount: String?
)
