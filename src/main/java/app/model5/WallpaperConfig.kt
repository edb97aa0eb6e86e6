/*
 * Same imgArr key as ImageConfig, but Gson decodes its entries as ImageItem.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class WallpaperConfig(
    @field:SerializedName("imgArr")
    val images: List<ImageItem>?
)
