/*
 * Gson reads the response's imgArr array into the nullable images list.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class ImageConfig(
    @field:SerializedName("imgArr")
    val images: List<ModelItem>?
)
