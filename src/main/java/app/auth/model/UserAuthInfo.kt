package app.auth.model

import com.google.gson.annotations.SerializedName as ActionHandler

data class UserAuthInfo(
    @ActionHandler("access_token")
    var accessToken : String? = "",
    @ActionHandler("expires_in")
    var expiresIn : Int? = 0,
    @ActionHandler("refresh_token")
    var refreshToken: String? = "",
    @ActionHandler("openid")
    var openId : String? = "",

    @ActionHandler("scope")
    var scope : String? = "",
    @ActionHandler("unionid")
    var unionId : String? = "",

    @ActionHandler("nickname")
    var nickname : String? = "",
    @ActionHandler("sex")
    var sex : Int? = 1,
    @ActionHandler("headimgurl")
    var headImgUrl : String? = "",


    @ActionHandler("province")
    var province : String? = "",
    @ActionHandler("city")
    var city : String? = "",
    @ActionHandler("country")
    var country : String? = "",

    @ActionHandler("createdTime")
    var createdTime : Long = 0,
    @ActionHandler("updateTime")
    var updateTime : Long = 0

) : ApiResult()
