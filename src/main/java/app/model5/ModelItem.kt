package app.model5

import com.google.gson.annotations.SerializedName as oOOoooOo

data class ModelItem(
    @oOOoooOo("imgSort") val imgSort: String?,
    @oOOoooOo("typeSort") val typeSort: String?,
    @oOOoooOo("name") val name: String?,
    @oOOoooOo("type") val type: String?,
    @oOOoooOo("url") val url: String?,
    @oOOoooOo("modelUrl") val modelUrl: String?,
    @oOOoooOo("imgUseCount") val imgUseCount: String?,
    @oOOoooOo("imgLikeCount") val imgLikeCount: String?
)
