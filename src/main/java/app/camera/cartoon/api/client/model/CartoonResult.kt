package app.camera.cartoon.api.client.model

import com.google.gson.annotations.SerializedName

/** The cartoon picture's answer: the address of the result picture. */
class CartoonResult {
    @SerializedName("ResultUrl")
    var picUrl: String? = null
}
