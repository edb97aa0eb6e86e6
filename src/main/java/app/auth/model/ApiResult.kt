package app.auth.model

import com.google.gson.annotations.SerializedName as ActionHandler

open class ApiResult(
    @ActionHandler("errcode")
    private val errCode : Int? = 0,
    @ActionHandler("errmsg")
    private val errMsg : String? = ""
)
