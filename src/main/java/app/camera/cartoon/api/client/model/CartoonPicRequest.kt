package app.camera.cartoon.api.client.model

import app.annotation.param.field.ParamKey
import app.annotation.param.field.ParamMark
import app.image.request.http.base.ParamRequest
import java.util.HashMap

/** The portrait cloud API's cartoon picture request: the picture (Base64) and the answer's picture type. */
class CartoonPicRequest : ParamRequest() {
    @field:ParamKey("Image")
    @field:ParamMark
    var picData: String? = null

    @field:ParamKey("RspImgType")
    @field:ParamMark
    var contentType: String? = null

    override fun fillParams(params: HashMap<String, String>, key: String) {
        putParam(params, key + "Image", picData)
        putParam(params, key + "RspImgType", contentType)
    }
}
