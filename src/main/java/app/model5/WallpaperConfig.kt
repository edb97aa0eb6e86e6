package app.model5

import com.google.gson.annotations.SerializedName as ActionHandler

data class WallpaperConfig(
    @field:ActionHandler("imgArr")
    val images: List<ImageItem>?
)
