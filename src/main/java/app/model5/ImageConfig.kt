package app.model5

import app.core.json.annotations.ActionHandler

data class ImageConfig(
    @field:ActionHandler("imgArr")
    val images: List<ModelItem>?
)
