package app.model5

import app.core.json.annotations.ActionHandler

data class WallpaperConfig(
    @field:ActionHandler("imgArr")
    val images: List<ImageItem>?
)
