package app.model5

import com.google.gson.annotations.SerializedName as ActionHandler

data class ImageConfig(
    @field:ActionHandler("imgArr")
    val images: List<ModelItem>?
)
